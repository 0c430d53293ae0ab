/*
 * Pairs a filter string with a public, mutable checked flag.
 */
package com.valderix.bo;

public class PrivateFilter {
    public boolean checked;
    public String filter;
    public PrivateFilter(String newFilter, boolean value)
    {
        checked = value;
        filter = newFilter ;
    }
}
