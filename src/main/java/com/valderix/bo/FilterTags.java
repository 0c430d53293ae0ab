/*
 * Holds a filter string, its code and a checked flag, all public and set together by the
 * constructor.
 */
package com.valderix.bo;

public class FilterTags {
    public String filter;
    public String filterCode;
    public boolean checked;

    public FilterTags(final String filter, final String filterCode, final boolean checked) {

        this.filter = filter;
        this.filterCode = filterCode;
        this.checked = checked;
    }
}
