/*
 * Sends three kinds of server requests for a screen that adds keywords and tags, and turns each
 * reply into calls on that screen's view. Each make...Request method builds a RequestBuilder with
 * a numeric tag and string parameters, then passes it to apiController.hitApi with this presenter
 * as the callback. Replies arrive in onDataReceived, which picks a parser by the same tag value.
 * Parsing runs on the injected parsingExecutor, whose callback hands the parsed object to the view
 * only while view is non-null. Failures reach onError, which tells the view if one is attached and
 * shows the message as a toast.
 */
package com.valderix.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.valderix.data.response.AddKeywordResponse;
import com.valderix.data.response.AddQueryResponse;
import com.valderix.data.response.GetTagsByKeywordIdResponse;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.Utils;

import java.util.Map;

import javax.inject.Inject;

public class AddNewAdditionPresenter extends BasePresenterImpl<AddNewAdditionView> implements ApiDataReceiveCallback {

    /**
     * Like the other two injected fields, this stays null after the constructor until injection
     * assigns it, so no request method may run before then.
     */
    @Inject
    DBAdapter dbAdapter;

    @Inject
    ParsingExecutor parsingExecutor;

    @Inject
    ApiController apiController;

    public AddNewAdditionPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onDataReceived(String response, int tag) {
        // These three values match the tags given to RequestBuilder by makeAddKeywordRequest,
        // makeAddQueryRequest and makeGetTagsRequest; a reply with any other tag is ignored and
        // reaches no view callback.
        if (tag == 132) {
            parseAddKeywordResponse(response);
        } else if (tag == 172) {
            parseAddQueryResponse(response);
        } else if (tag == 818) {
            parseGetTagsResponse(response);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Only the view call is guarded; the toast uses baseContext, so it is shown even when no
        // view is attached.
        if (view != null) {
            view.onError();
        }
        Utils.showToast(baseContext, errorMsg);
    }

    public void makeGetTagsRequest(int keywordId, Context context) {
        RequestBuilder builder = new RequestBuilder(818);
        Map<String, String> params = new ArrayMap<>();
        params.put("keywordId", String.valueOf(keywordId));
        builder.setExtraParameters(params);
        apiController.hitApi(builder, this);
    }

    public void makeAddKeywordRequest(SearchKeywordResponse.Addition keyword, Context context) {
        RequestBuilder builder = new RequestBuilder(132);
        Map<String, String> params = new ArrayMap<>();
        params.put("name", keyword.name);
        params.put("type", keyword.type);
        builder.setExtraParameters(params);
        apiController.hitApi(builder, this);
    }

    public void makeAddQueryRequest(String query, int selectedKeywordId, Context context) {
        RequestBuilder builder = new RequestBuilder(172);
        Map<String, String> params = new ArrayMap<>();
        params.put("name", query);
        params.put("keywordId", String.valueOf(selectedKeywordId));
        builder.setExtraParameters(params);
        apiController.hitApi(builder, this);
    }

    private void parseAddKeywordResponse(String jsonData) {
        parsingExecutor.execute(AddKeywordResponse.class, jsonData, new ParsingExecutor.ParsingCallback<AddKeywordResponse>() {
            @Override
            public void onParsingCompleted(AddKeywordResponse addKeywordResponse) {
                if (view != null) {
                    view.setNewAdditionAddedData(addKeywordResponse.keyword);
                }
            }
        });
    }

    private void parseAddQueryResponse(String jsonData) {
        parsingExecutor.execute(AddQueryResponse.class, jsonData, new ParsingExecutor.ParsingCallback<AddQueryResponse>() {
            @Override
            public void onParsingCompleted(AddQueryResponse addQueryResponse) {
                if (view != null) {
                    // A tag created from a typed query is passed with selectTag true, while tags
                    // loaded by keyword id are passed with false, so only the newly added tag
                    // carries the selection flag.
                    view.addTagsData(addQueryResponse.tag, true);
                }
            }
        });
    }

    private void parseGetTagsResponse(String jsonData) {
        parsingExecutor.execute(GetTagsByKeywordIdResponse.class, jsonData, new ParsingExecutor.ParsingCallback<GetTagsByKeywordIdResponse>() {
            @Override
            public void onParsingCompleted(GetTagsByKeywordIdResponse tagsResponse) {
                if (view != null) {
                    // The view gets one call per tag, in list order; an empty list makes no calls.
                    for (GetTagsByKeywordIdResponse.PrescriptionTag tag : tagsResponse.prescriptionTagList) {
                        view.addTagsData(tag, false);
                    }
                }
            }
        });
    }
}
