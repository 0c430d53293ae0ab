/*
 * Holds one public message with its sender, recipient, nested replies and attached medical data,
 * and supports three ways of building or moving it. JSON keys are bound to the annotated public
 * fields and handled by the generated mapper. Database rows become instances through FACTORY and
 * its Creator, which fill only a subset of the fields plus the three database-only codes. The
 * Parcelable methods copy every field through an Android Parcel in a fixed order. The formatting
 * methods turn those fields into display text and return null or an empty string when the data
 * they need is absent.
 */
package com.valderix.im4a.object;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"ALL", "unused"})
@JsonObject
public class PublicMessage extends BaseCommonModel implements PublicMessageModel, Parcelable {


    // The Creator rebuilds a message from a database row and copies eleven of its parameters. _id
    // is ignored, and every field not assigned here stays at its default. Row-built messages
    // therefore have null from, to, title, lastMessage and lists, and zero or false for the
    // remaining primitives.
    public static final PublicMessageModel.Factory<PublicMessage> FACTORY = new PublicMessageModel.Factory<>(new PublicMessageModel.Creator<PublicMessage>() {
        @Override
        public PublicMessage create(long _id, String body, String type, String fromPUID, String lastMessageCode, String questionCode, int answerCount, String code, long created, boolean alreadyAnswered, boolean editable, boolean alreadyAgreed) {
            PublicMessage publicMessage = new PublicMessage();
            publicMessage.body = body;
            publicMessage.type = type;
            publicMessage.code = code;
            publicMessage.created = created;
            publicMessage.answerCount = answerCount;
            publicMessage.alreadyAgreed = alreadyAgreed;
            publicMessage.editable = editable;
            publicMessage.alreadyAnswered = alreadyAnswered;
            publicMessage.fromPUID = fromPUID;
            publicMessage.lastMessageCode = lastMessageCode;
            publicMessage.questionCode = questionCode;
            return publicMessage;
        }
    });

    // Each row mapper turns a result row of its query into a PublicMessage through the Creator
    // above, so all three share that Creator's limited field coverage.
    public static final RowMapper<PublicMessage> SELECT_QUESTION_BY_TYPE =FACTORY.select_question_by_typeMapper();
    public static final RowMapper<PublicMessage> SELECT_ANWSERS=FACTORY.select_answersMapper();
    public static final RowMapper<PublicMessage> SELECT_LAST_MESSAGE=FACTORY.select_last_messageMapper();


    // These are plain accessors over public fields. The JSON mapper's serialize reads
    // alreadyAgreed, alreadyAnswered and editable through them.
    public boolean alreadyAnswered(){
        return alreadyAnswered;
    }

    public boolean editable(){
        return editable;
    }

    // Returns the same constant for every instance, whatever the type string field holds.
    @Override
    public int getType() {
        return 688;
    }

    public boolean alreadyAgreed(){
        return alreadyAgreed;
    }

    // When JSON omits a key, the field keeps its Java default of null, 0 or false, because the
    // mapper assigns only the keys it meets.
    @JsonField(name = "code")
    public String code;

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "body")
    public String body;

    @JsonField(name = "updated")
    public long updated;

    @JsonField(name = "from")
    public Contact from;

    @JsonField(name = "to")
    public Contact to;

    @JsonField(name = "created")
    public long created;

    @JsonField(name = "viewCount")
    public int viewCount;

    @JsonField(name = "thanksCount")
    public int thanksCount;

    @JsonField(name = "tuCount")
    public int tuCount;

    @JsonField(name = "questionURL")
    public String questionURL;

    @JsonField(name = "valderixReply")
    public String valderixReply;

    @JsonField(name = "anonymous")
    public boolean anonymous;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "answerCount")
    public int answerCount;

    // This field has the enclosing type, so JSON, Parcel copying and getFormattedTopDoctorName all
    // reach into a nested message. getFormattedTopDoctorName reads this message's from contact.
    @JsonField(name = "lastMessage")
    public PublicMessage lastMessage;

    // The Parcel constructor always creates this list before filling it. JSON input, by contrast,
    // leaves it null when the key is absent or holds a non-array value.
    @JsonField(name = "answers")
    public List<PublicMessage> answers;

    @JsonField(name = "mediaSROs")
    public List<MediaSRO> mediaSROs;

    @JsonField(name = "patientRelative")
    public PatientRelative patientRelative;

    @JsonField(name = "alreadyAnswered")
    public boolean alreadyAnswered;

    @JsonField(name = "alreadyAgreed")
    public boolean alreadyAgreed;

    @JsonField(name = "alreadyThanked")
    public boolean alreadyThanked;

    @JsonField(name = "topics")
    public List<Topics> topics;

    @JsonField(name = "paid")
    public boolean paid;

    @JsonField(name = "medicationList")
    public List<Medication> medicationList;

    @JsonField(name = "allergyList")
    public List<AllergySRO> allergyList;

    @JsonField(name = "medicalConditionList")
    public List<MedicalCondition> medicalConditionList;

    @JsonField(name = "read")
    public boolean read;

    @JsonField(name = "alreadyRated")
    public boolean alreadyRated;

    @JsonField(name = "formattedUpdatedDate")
    public String formattedUpdatedDate;

    @JsonField(name = "ainfCta")
    public String ainfCta;

    @JsonField(name = "deleted")
    public boolean deleted;

    @JsonField(name = "autoInf")
    public boolean autoInf;

    @JsonField(name = "editable")
    public boolean editable;

    @JsonField(name = "visibleToPatient")
    public boolean visibleToPatient;

    @JsonField(name = "additionalInfo")
    public String additionalInfo;


    /** Below Fields are put into DB **/

    public String fromPUID;

    // These fields are not annotated with @JsonField, so fromPUID, lastMessageCode and
    // questionCode never travel in JSON. Only FACTORY's Creator sets them, and the Parcel carries
    // them.
    public String lastMessageCode;

    public String questionCode;


    // Joins the allergyName values with ", " after the title, so entries A and B give "Allergies:
    // A, B". The index check keeps the separator off the last entry. Returns null, not an empty
    // span, when the list is null or empty. The result carries no styling spans.
    public SpannableString getFormattedAllergies() {
        String allergiesTitle = "Allergies";
        if (allergyList != null && allergyList.size() > 0) {

            StringBuilder allergies = new StringBuilder("");
            int i = 0;
            int size = allergyList.size();
            for (AllergySRO allergySRO : allergyList) {
                allergies.append(allergySRO.allergyName);
                if (i != size - 1)
                    allergies.append(", ");
                i++;
            }
            String formattedName = String.format("%s: %s", allergiesTitle, allergies.toString());
            return new SpannableString(formattedName);
        }
        return null;
    }

    // Uses the same joining scheme as getFormattedAllergies over medicalConditionName, under the
    // title Previous Conditions. A single entry X gives "Previous Conditions: X", and a null or
    // empty list gives null.
    public SpannableString getFormattedMedicalCondition() {
        String allergiesTitle = "Previous Conditions";
        if (medicalConditionList != null && medicalConditionList.size() > 0) {

            StringBuilder medicalConditions = new StringBuilder("");
            int i = 0;
            int size = medicalConditionList.size();
            for (MedicalCondition medicalCondition : medicalConditionList) {
                medicalConditions.append(medicalCondition.medicalConditionName);
                if (i != size - 1)
                    medicalConditions.append(", ");
                i++;
            }
            String formattedName = String.format("%s: %s", allergiesTitle, medicalConditions.toString());
            return new SpannableString(formattedName);
        }
        return null;
    }

    // Uses the same scheme over medicineMasterName under the title Medications, so three entries
    // A, B and C give "Medications: A, B, C".
    public SpannableString getFormattedMedication() {
        String allergiesTitle = "Medications";
        if (medicationList != null && medicationList.size() > 0) {

            StringBuilder medication = new StringBuilder("");
            int i = 0;
            int size = medicationList.size();
            for (Medication med : medicationList) {
                medication.append(med.medicineMasterName);
                if (i != size - 1)
                    medication.append(", ");
                i++;
            }
            String formattedName = String.format("%s: %s", allergiesTitle, medication.toString());
            return new SpannableString(formattedName);
        }
        return null;
    }

    // Starts with the sender's name. When a relative is set, it adds " asked for" and the
    // relative's name, then the relative's info on a new line. The sender's own info is added only
    // when no relative is set. With sender P and relative R whose info is I, the result is "P
    // asked for R", a newline, then I. With neither object set it returns an empty string, never
    // null.
    public String getFormattedPatientData() {
        StringBuilder stringBuilder = new StringBuilder("");
        if (from != null)
            stringBuilder.append(from.getFormattedName());
        if (patientRelative != null) {
            if (!TextUtils.isEmpty(patientRelative.name))
                stringBuilder.append(" asked for ").append(patientRelative.name);

            if (!TextUtils.isEmpty(patientRelative.getFormattedInfo()))
                stringBuilder.append("\n").append(patientRelative.getFormattedInfo());

        } else if (from != null && !TextUtils.isEmpty(from.getFormattedInfo()))
            stringBuilder.append("\n").append(from.getFormattedInfo());

        return stringBuilder.toString();
    }


    // Prefers the relative's height and weight over the sender's. It returns an empty string only
    // when neither object exists, and otherwise passes through whatever the chosen
    // getFormattedHeightWeight returns.
    public String getFormattedAdditionalInfo() {
        if (patientRelative != null) {
            return patientRelative.getFormattedHeightWeight();
        }
        if (from == null) {
            return "";
        }
        return from.getFormattedHeightWeight();
    }

    // Summarises who answered, using answerCount and the last message's sender D. Count 1 gives "D
    // answered", 2 gives "D and 1 other answered", and 4 gives "D and 3 others answered", since
    // the others are counted as answerCount - 1. Returns null when there is no lastMessage.
    public SpannableString getFormattedTopDoctorName() {
        String docName;
        if (lastMessage != null) {
            if (answerCount == 1) {
                docName = lastMessage.from.getFormattedName();
            } else if (answerCount == 2) {
                docName = lastMessage.from.getFormattedName() + " and 1 other";
            } else {
                // Locale.getDefault decides how the %d count is rendered.
                docName = String.format(Locale.getDefault(), "%s and %d others", lastMessage.from.getFormattedName(), answerCount - 1);
            }

            // The appended suffix is nine characters long, and the span end of docName.length() -
            // 9 relies on that. Changing this text means changing that offset too.
            docName = docName + " answered";

            SpannableString spannableString = new SpannableString(docName);
            // Bold only the doctor part, leaving out the trailing " answered"
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, docName.length() - 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return spannableString;

        }
        return null;
    }


    // No file descriptors are written, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes every field, including the three database-only codes, in one fixed order that the
    // Parcel constructor reads back step for step. Adding or reordering a field in only one of the
    // two corrupts every value read after it. Booleans go out as a byte of 1 or 0. lastMessage is
    // written as a nested Parcelable, so a chain of last messages is copied recursively.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.code);
        dest.writeInt(this.tuCount);
        dest.writeInt(this.thanksCount);
        dest.writeInt(this.viewCount);
        dest.writeLong(this.created);
        dest.writeLong(this.updated);
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeInt(this.answerCount);
        dest.writeParcelable(this.lastMessage, flags);
        dest.writeString(this.valderixReply);
        dest.writeParcelable(this.patientRelative, flags);
        dest.writeByte(this.alreadyAnswered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alreadyAgreed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alreadyThanked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
        dest.writeString(this.questionURL);
        dest.writeTypedList(this.medicationList);
        dest.writeTypedList(this.allergyList);
        dest.writeTypedList(this.medicalConditionList);
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visibleToPatient ? (byte) 1 : (byte) 0);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alreadyRated ? (byte) 1 : (byte) 0);
        dest.writeString(this.formattedUpdatedDate);
        dest.writeString(this.ainfCta);
        dest.writeString(this.additionalInfo);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoInf ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mediaSROs);
        // answers uses the untyped writeList, which records each element's type with its value.
        // The other lists use writeTypedList and are read back through their own CREATORs.
        dest.writeList(this.answers);
        dest.writeTypedList(this.topics);
        dest.writeString(this.fromPUID);
        dest.writeString(this.lastMessageCode);
        dest.writeString(this.questionCode);
    }

    public PublicMessage() {
    }

    // Reads the fields in exactly the order writeToParcel wrote them, and any non-zero byte
    // becomes true. The CREATOR calls it to rebuild a message.
    protected PublicMessage(Parcel in) {
        this.from = in.readParcelable(Contact.class.getClassLoader());
        this.to = in.readParcelable(Contact.class.getClassLoader());
        this.title = in.readString();
        this.body = in.readString();
        this.code = in.readString();
        this.tuCount = in.readInt();
        this.thanksCount = in.readInt();
        this.viewCount = in.readInt();
        this.created = in.readLong();
        this.updated = in.readLong();
        this.anonymous = in.readByte() != 0;
        this.type = in.readString();
        this.answerCount = in.readInt();
        this.lastMessage = in.readParcelable(PublicMessage.class.getClassLoader());
        this.valderixReply = in.readString();
        this.patientRelative = in.readParcelable(PatientRelative.class.getClassLoader());
        this.alreadyAnswered = in.readByte() != 0;
        this.alreadyAgreed = in.readByte() != 0;
        this.alreadyThanked = in.readByte() != 0;
        this.paid = in.readByte() != 0;
        this.questionURL = in.readString();
        this.medicationList = in.createTypedArrayList(Medication.CREATOR);
        this.allergyList = in.createTypedArrayList(AllergySRO.CREATOR);
        this.medicalConditionList = in.createTypedArrayList(MedicalCondition.CREATOR);
        this.editable = in.readByte() != 0;
        this.visibleToPatient = in.readByte() != 0;
        this.read = in.readByte() != 0;
        this.alreadyRated = in.readByte() != 0;
        this.formattedUpdatedDate = in.readString();
        this.ainfCta = in.readString();
        this.additionalInfo = in.readString();
        this.deleted = in.readByte() != 0;
        this.autoInf = in.readByte() != 0;
        this.mediaSROs = in.createTypedArrayList(MediaSRO.CREATOR);
        // The list is created before readList fills it, so after unparceling answers is always a
        // list object.
        this.answers = new ArrayList<>();
        in.readList(this.answers, PublicMessage.class.getClassLoader());
        this.topics = in.createTypedArrayList(Topics.CREATOR);
        this.fromPUID = in.readString();
        this.lastMessageCode = in.readString();
        this.questionCode = in.readString();
    }

    // Android reads this static field to rebuild messages from a Parcel. newArray only allocates
    // an array of nulls of the requested size.
    public static final Parcelable.Creator<PublicMessage> CREATOR = new Parcelable.Creator<PublicMessage>() {
        @Override
        public PublicMessage createFromParcel(Parcel source) {
            return new PublicMessage(source);
        }

        @Override
        public PublicMessage[] newArray(int size) {
            return new PublicMessage[size];
        }
    };
}
