package com.valderix.bo;

/**
 * One entry of the locally stored sub-speciality list.
 */
public class SubSpeciality {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
