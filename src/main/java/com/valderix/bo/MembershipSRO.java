package com.valderix.bo;

/**
 * A professional body a doctor can pick as a membership.
 */
public class MembershipSRO {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
