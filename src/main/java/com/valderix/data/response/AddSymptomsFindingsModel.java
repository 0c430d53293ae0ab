/*
 * Sorts a list of selected keywords into symptoms, findings and diagnoses by their type string,
 * and keeps a search result and a layout flag alongside them.
 */
package com.valderix.data.response;

import java.util.ArrayList;
import java.util.List;

public class AddSymptomsFindingsModel extends NewBasePrescriptionModel{
    public SearchKeywordResponse searchResult;
    public List<SearchKeywordResponse.Addition> selectedSymptoms = new ArrayList<>();
    public List<SearchKeywordResponse.Addition> selectedFindings = new ArrayList<>();
    public List<SearchKeywordResponse.Addition> selectedDiagnosis = new ArrayList<>();

    public boolean isForFlowLayout;

    public AddSymptomsFindingsModel(List<SearchKeywordResponse.Addition> selectedKeywords) {
        // Matching is exact and case-sensitive, so an entry typed "symptom" or any other value
        // lands in none of the three lists and is dropped.
        for(SearchKeywordResponse.Addition symptom : selectedKeywords) {
            if(symptom.type.equals("Symptom")) {
                selectedSymptoms.add(symptom);
            } else if(symptom.type.equals("Finding")) {
                selectedFindings.add(symptom);
            }else if(symptom.type.equals("Diagnosis")) {
                selectedDiagnosis.add(symptom);
            }
        }
    }

    @Override
    public int getType() {
        return 252;
    }
}
