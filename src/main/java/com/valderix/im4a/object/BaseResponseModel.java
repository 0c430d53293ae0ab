package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Base of the parsed server responses. Each response declares its own "status" field of the
 * nested Status type.
 */
@JsonObject
public class BaseResponseModel {

    /**
     * The "status" object of a response: a result code (200 is success) and the server's message.
     */
    @JsonObject
    public static class Status implements Parcelable {

        @JsonField(name = "code")
        public int code;

        @JsonField(name = "message")
        public String message;

        public Status() {
        }

        protected Status(Parcel in) {
            code = in.readInt();
            message = in.readString();
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(code);
            dest.writeString(message);
        }

        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel source) {
                return new Status(source);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };
    }
}
