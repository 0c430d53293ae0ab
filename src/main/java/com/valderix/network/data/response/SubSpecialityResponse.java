package com.valderix.network.data.response;

import android.net.Uri;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.widget.chips.ChipInterface;

import java.util.List;

/**
 * The sub-specialities of one stream. Each is a selectable list row (type 109) and a chip once
 * picked.
 */
@JsonObject
public class SubSpecialityResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "subSpeicalities")
    public List<SubSpecialities> subSpeicalities;

    @JsonObject
    public static class SubSpecialities extends BaseListModel implements ChipInterface {
        @JsonField(name = "id")
        public int id;

        @JsonField(name = "name")
        public String name;

        public SubSpecialities() {
        }

        public SubSpecialities(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public int getType() {
            return 109;
        }

        @Override
        public Object getId() {
            return id;
        }

        @Override
        public Uri getAvatarUri() {
            return null;
        }

        @Override
        public String getLabel() {
            return name;
        }

        /**
         * Two entries are the same sub-speciality when their ids match, so one picked twice is
         * kept once.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof SubSpecialities && ((SubSpecialities) o).id == id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
