package com.valderix.lib.composer4a.model;

import java.io.Serializable;

/**
 * A phone contact or patient a post can be shared with. id is the contact's position in the list
 * it was read into, which the pickers use to index their selection flags; contactId is the
 * patient's own id where there is one.
 */
public class SharedContact implements Serializable {

    private int id;
    private String contactId;
    private String contactName;
    private String contactNumber;
    private String contactEmail;
    private String contactType;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Two entries are the same contact when they sit at the same position, so a selection that
     * came back through an intent still matches the listed contact.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SharedContact && ((SharedContact) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
