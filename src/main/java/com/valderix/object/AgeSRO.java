package com.valderix.object;

import java.io.Serializable;

/**
 * A patient's age in years and months, with the text shown for it, for example "30 Years" or
 * "5 Months".
 */
public class AgeSRO implements Serializable {

    private int years;
    private int months;
    private String view;

    public AgeSRO(int years, int months) {
        this.years = years;
        this.months = months;
        if (years > 0) {
            view = years + (years == 1 ? " Year" : " Years");
        } else if (months > 0) {
            view = months + (months == 1 ? " Month" : " Months");
        }
    }

    public int getYears() {
        return years;
    }

    public int getMonths() {
        return months;
    }

    /**
     * @return the age text, or null when neither years nor months is set.
     */
    public String getView() {
        return view;
    }
}
