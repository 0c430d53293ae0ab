/*
 * An address book entry whose name, e-mail list and phone list are mapped to JSON by LoganSquare,
 * plus a local id kept out of JSON. The lists stay null until the first addEmail or addPhone, so
 * the getters return null for a contact built without them.
 */
package com.valderix.bo;

import android.text.SpannableStringBuilder;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class AddressBookContact {
    @JsonField(name = "emails")
    public List<String> emails;
    @JsonField(name = "firstName")
    public String firstName;
    @JsonField(name = "phones")
    public List<String> phones;
    /**
     * Set only through the two-argument constructor and never written to or read from JSON.
     */
    @JsonIgnore
    private long id;

    public AddressBookContact() {

    }

    public AddressBookContact(long id, String displayName) {
        this.id = id;
        this.firstName = displayName;
    }

    public String toString() {
        return this.toString(false);
    }

    public String toString(boolean richFormatting) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (richFormatting) {
            // The rich form wraps the name in the ANSI bold and reset escape codes; for id 7 and
            // name Ann it yields "id: 7, keyword: " followed by Ann in bold.
            sb.append("id: ").append(Long.toString(this.id)).append(", keyword: ").append("\u001b[1m").append(this.firstName).append("\u001b[0m");
        } else {
            sb.append(this.firstName);
        }
        return sb.toString();
    }

    public void addEmail(String email) {
        if (this.emails == null)
            this.emails = new ArrayList<>();

        this.emails.add(email);
    }

    public void addPhone(String phone) {
        if (this.phones == null)
            this.phones = new ArrayList<>();

        this.phones.add(phone);
    }

    public String getFirstName() {
        return firstName;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }
}
