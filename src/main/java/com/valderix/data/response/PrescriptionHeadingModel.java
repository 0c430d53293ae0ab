/*
 * Section heading with an expanded-or-collapsed state. The heading is fixed at construction, while
 * the expanded flag can be changed later through its setter.
 */
package com.valderix.data.response;

public class PrescriptionHeadingModel extends NewBasePrescriptionModel {
    private String heading;
    private boolean isExpanded;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public PrescriptionHeadingModel(String heading, boolean isExpanded) {
        this.heading = heading;
        this.isExpanded = isExpanded;
    }

    @Override
    public int getType() {
        return 694;
    }

    public String getHeading() {
        return heading;
    }


}
