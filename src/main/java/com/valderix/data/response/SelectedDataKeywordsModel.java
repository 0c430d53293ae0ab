/*
 * Holds the selected keywords by reference, so later changes to the caller's list show through
 * here. Reports a fixed type code.
 */
package com.valderix.data.response;

import java.util.List;

public class SelectedDataKeywordsModel extends NewBasePrescriptionModel{
    public List<SearchKeywordResponse.Addition> keywords;

    public SelectedDataKeywordsModel(List<SearchKeywordResponse.Addition> keywordList) {
        keywords = keywordList;
    }

    @Override
    public int getType() {
        return 454;
    }
}
