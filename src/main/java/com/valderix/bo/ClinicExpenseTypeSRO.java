package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A kind of clinic expense (rent, salary, ...). Only editable types are stored locally.
 */
@JsonObject
public class ClinicExpenseTypeSRO {
    @JsonField(name = "id")
    public long id;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "editable")
    public boolean editable;

    @Override
    public String toString() {
        return name;
    }
}
