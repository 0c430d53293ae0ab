/*
 * Mutable holder for the parameters of one API request: a type code fixed at construction, an
 * optional map of extra parameters, and paging values for start position and page size.
 */
package com.valderix.im4a.utils;

import java.util.Map;

public class RequestBuilder {

    private int apiType;
    /**
     * Null until setExtraParameters is called, so readers must handle a null map.
     */
    private Map<String, String> extraParameters;

    /**
     * Primitive ints that read 0 until set; the Integer getters box them, so they never return
     * null.
     */
    private int startCount;
    private int maxResults;

    public RequestBuilder(int apiType) {
        this.apiType = apiType;
    }

    public int getApiType() {
        return apiType;
    }


    public void setCachingAllowed() {
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public Integer getStartCount() {
        return startCount;
    }

    /**
     * The Integer argument is unboxed into an int, so passing null throws NullPointerException;
     * the same holds for setMaxResults.
     */
    public void setStartCount(Integer startCount) {
        this.startCount = startCount;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }
}
