/*
 * Two scaling modes, FIT and CROP, whose toString returns that same name.
 */
package com.valderix.lib.composer4a;

public enum ScalingLogic {
    FIT("FIT"), CROP("CROP");

    private String scalingType;

    private ScalingLogic(String name) {
        scalingType = name;
    }

    public String toString() {
        return scalingType;
    }
}
