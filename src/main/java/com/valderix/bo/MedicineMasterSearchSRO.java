package com.valderix.bo;

/**
 * A medicine name found in the master medicine list.
 */
public class MedicineMasterSearchSRO {

    private String name;

    public String getName() {
        return name;
    }
}
