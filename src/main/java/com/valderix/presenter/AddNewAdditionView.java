/*
 * Callbacks the addition presenter makes into its screen: an error signal, single tags with a
 * selection flag, and an added keyword.
 */
package com.valderix.presenter;

import com.valderix.data.response.AddKeywordResponse;
import com.valderix.data.response.GetTagsByKeywordIdResponse;

public interface AddNewAdditionView extends BaseView {

    void onError();

    void addTagsData(GetTagsByKeywordIdResponse.PrescriptionTag prescriptionTag, boolean selectTag);

    void setNewAdditionAddedData(AddKeywordResponse.Keyword keyword);

}
