/*
 * A full-screen dialog that loads keyword groups from the server, shows one radio button per group
 * and a filterable keyword list for the chosen group, and submits the chosen keyword ids. onCreate
 * requests the groups (request type 2034). Parsing the reply seeds the selected-id list on a
 * background thread, and the group buttons are built on the main thread. Tapping keywords,
 * select-all and clear-all all update one shared list of selected ids and each group's count; the
 * footer progress, count text and group labels are redrawn from that list. Submitting sends the
 * ids as request type 2035. On success, a refresh event is posted and the dialog closes.
 */
package com.valderix.im4a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.adapters.KeywordsAdapter;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.GetKeywordsResponse;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the network callback for both requests and as the keyword adapter's listener for
 * selection toggles.
 */
public class DialogCustomizeOpen extends Dialog implements ApiDataReceiveCallback, KeywordsAdapter.KeywordAdapterListener {

    ImageView imageVwBack;
    ImageView imgVwCancel;
    RadioGroup rdGrp_categories;
    EditText editTextSearch;
    RecyclerView recyclerVwKeywords;
    CustomFontTextView txtVwClearAll, txtVwSelectAll, txtVwSelectedCount, txtVwSubmit;
    LinearLayout lnrLytSelectedKeywords;
    BaselineGridTextView txtVwSubtitle;
    ProgressBar progress;
    RelativeLayout relLyt_main;
    Toolbar toolbar;

    /**
     * Replaced wholesale by loadDataIntoUi once the keyword reply is parsed; until then it is
     * empty, which the bounds checks against currentSelectedPosition rely on.
     */
    private List<GetKeywordsResponse.KeywordSubscription> keywordSubscriptionList = new ArrayList<>();
    /**
     * Ids of every selected keyword across all groups, used to compute progress and to build the
     * submit request. It is written from background tasks and the main thread, and several blocks
     * use it as their lock.
     */
    private List<Integer> subscribedKeywords = new ArrayList<>();
    private RequestProgressDialog mRequestProgressDialog;
    /**
     * Index of the group whose keywords are in the adapter; onKeywordSelected resolves adapter
     * positions against this group.
     */
    private int currentSelectedPosition;
    private KeywordsAdapter keywordsAdapter;
    /**
     * Sum of the keyword counts of all groups, added up in setSubscribedData and used as the
     * denominator of the footer thresholds and count text.
     */
    private int totalKeyWordCount;
    private int fortyDp;
    private final Context mContext;


    /**
     * Sets up the window before showing: no title bar, full-screen size, transparent background
     * and a slide-up animation. Views are bound here, so they exist before onCreate runs.
     */
    public DialogCustomizeOpen(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customize_open);
        ButterKnife.bind(this);
        mContext = context;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFeedView();
        fortyDp = RavenUtils.dipToPix(getContext().getResources(), 40);
        // Must be created before getDataFromApi, which shows it straight away.
        mRequestProgressDialog = new RequestProgressDialog(getContext(), "Requesting..", 1047);

        getDataFromApi();
    }

    public void setUpFeedView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerVwKeywords.setLayoutManager(linearLayoutManager);
        keywordsAdapter = new KeywordsAdapter(this);
        recyclerVwKeywords.setAdapter(keywordsAdapter);

    }

    public void onSubmitTapped() {
        hitServerRequest();
    }

    public boolean onMainLayoutTapped() {
        RavenUtils.hideKeyboard(getCurrentFocus(), getContext());
        return false;
    }

    /**
     * Filters the current group's keywords and fades the clear icon in or out. Alpha is only
     * animated from exactly 0 or 1, so repeated keystrokes during a fade don't restart it.
     */
    public void onTextChanged(CharSequence text) {

        if (text.length() > 0) {
            keywordsAdapter.getFilter().filter(text);
            if (imgVwCancel.getAlpha() == 0) {
                imgVwCancel.animate().alpha(1);
            }
        } else {
            keywordsAdapter.getFilter().filter("");
            if (imgVwCancel.getAlpha() == 1) {
                imgVwCancel.animate().alpha(0);
            }
        }

    }

    public void onBackTapped() {
        this.dismiss();
    }

    /**
     * Clears the search box and resets the adapter filter so the whole current group is listed
     * again.
     */
    public void onCancelTapped() {
        editTextSearch.setText("");
        keywordsAdapter.getFilter().filter("");
    }

    /**
     * Marks every keyword in every group selected on a background thread. Each id is added only if
     * it is absent, and the group count rises only for new ids, so counts stay equal to real
     * selections when some were already chosen. UI updates are posted back to the main looper.
     */
    public void onSelectAllTapped() {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {

                int i = 0;
                for (final GetKeywordsResponse.KeywordSubscription keywordSubscription : keywordSubscriptionList) {
                    synchronized (subscribedKeywords) {
                        for (final GetKeywordsResponse.KeywordSubscription.Keywords keyword : keywordSubscription.keywords) {
                            keyword.selected = true;
                            if (!subscribedKeywords.contains(keyword.id)) {
                                subscribedKeywords.add(keyword.id);
                                keywordSubscription.sunbscribedCount++;
                            }
                        }
                    }

                    // The loop index is copied into a final local because the posted Runnable runs
                    // later, after i has moved on.
                    final int groupPosition = i;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            changeGroupNameByCount(groupPosition, keywordSubscription);
                        }
                    });
                    i++;

                }

                // Posted after all per-group label updates, so the footer and the visible list are
                // refreshed once the whole pass is done. The size check skips the list refresh
                // when no groups have loaded.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        changeFooterTextAndProgress();
                        changeSelectCountText();
                        if (currentSelectedPosition < keywordSubscriptionList.size()) {
                            GetKeywordsResponse.KeywordSubscription currentKeywordSubscription = keywordSubscriptionList.get(currentSelectedPosition);
                            keywordsAdapter.replaceList(currentKeywordSubscription.keywords);
                            keywordsAdapter.getFilter().filter("");
                        }
                    }
                });

            }
        });

    }

    /**
     * Counterpart of select-all: unselects every keyword, zeroes each group count and empties the
     * shared id list, then redraws labels, footer and the current list on the main thread.
     */
    public void onClearAllTapped() {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {

                int i = 0;
                for (final GetKeywordsResponse.KeywordSubscription keywordSubscription : keywordSubscriptionList) {
                    for (final GetKeywordsResponse.KeywordSubscription.Keywords keyword : keywordSubscription.keywords) {
                        keyword.selected = false;
                    }

                    keywordSubscription.sunbscribedCount = 0;
                    final int groupPosition = i;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            changeGroupNameByCount(groupPosition, keywordSubscription);
                        }
                    });
                    i++;
                }

                synchronized (subscribedKeywords) {
                    subscribedKeywords.clear();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        changeFooterTextAndProgress();
                        changeSelectCountText();
                        if (currentSelectedPosition < keywordSubscriptionList.size()) {
                            GetKeywordsResponse.KeywordSubscription currentKeywordSubscription = keywordSubscriptionList.get(currentSelectedPosition);
                            keywordsAdapter.replaceList(currentKeywordSubscription.keywords);
                            keywordsAdapter.getFilter().filter("");
                        }
                    }
                });

            }
        });

    }

    /**
     * Requests the keyword groups as type 2034 with no extra parameters; the reply comes back
     * through onDataReceived or onError.
     */
    private void getDataFromApi() {

        RequestBuilder requestBuilder = new RequestBuilder(2034);


        Map<String, String> params = new ArrayMap<>();

        requestBuilder.setExtraParameters(params);

        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister
                .getAppInstance();
        NetworkManager.getDataFromApi(ravenRegisterInterface.getApiFromType(requestBuilder), this, 2034);

        mRequestProgressDialog.show();
    }

    /**
     * Dispatches on the request type passed to NetworkManager: 2034 is the keyword list and 2035
     * is the submit reply. Any other type is ignored.
     */
    @Override
    public void onDataReceived(String response, int type) {
        switch (type) {
            case 2034:
                if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                    mRequestProgressDialog.dismiss();
                }

                // Parsing runs through ParsingExecutor, so the progress dialog is dismissed before
                // the groups appear.
                parseResponse(response);

                break;

            case 2035:
                try {
                    SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response);
                    // Only a parsed reply with status code 200 counts as success. A null parse
                    // result or any other code shows the generic retry toast.
                    if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {

                        Handler mHandler = new Handler(Looper.getMainLooper());
                        // The refresh event is delayed 300 ms on the main looper, while the dialog
                        // is dismissed at once.
                        mHandler.postDelayed(() -> EventBus.getDefault().post(new EventRefreshAction(true)),
                                300);

                        this.dismiss();

                    } else {
                        RavenUtils.showToast(mContext, "There was some problem, Please try again later.");
                    }

                } catch (Exception e) {
                    // Parsing exceptions are only printed, so a malformed submit reply leaves the
                    // dialog open with no message.
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onError(String error) {
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        RavenUtils.showToast(mContext, error);
    }


    private void parseResponse(String response) {

        new ParsingExecutor<GetKeywordsResponse>().execute(GetKeywordsResponse.class,
                response, new ParsingExecutor.ParsingCallback<GetKeywordsResponse>() {

                    @Override
                    public void onParsingCompleted(GetKeywordsResponse object) {

                        // Groups load only for a non-null reply whose status code is 200;
                        // otherwise the dialog stays empty with no message.
                        if (object != null && object.status.getCode() == 200) {
                            loadDataIntoUi(object.keywordSubscription);
                        }

                    }
                });

    }

    private void loadDataIntoUi(List<GetKeywordsResponse.KeywordSubscription> keywordSubscriptionList) {

        this.keywordSubscriptionList = keywordSubscriptionList;

        setSubscribedData(keywordSubscriptionList);
    }

    /**
     * On a background thread, adds each group's keyword count to totalKeyWordCount and copies ids
     * already flagged selected into subscribedKeywords, counting them per group. For each group it
     * then posts button creation and labelling to the main thread in group order.
     */
    private void setSubscribedData(final List<GetKeywordsResponse.KeywordSubscription> keywordSubscriptionList) {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {

            @Override
            public void run() {

                int i = 0;
                for (final GetKeywordsResponse.KeywordSubscription keywordSubscription : keywordSubscriptionList) {
                    totalKeyWordCount += keywordSubscription.keywords.size();
                    for (final GetKeywordsResponse.KeywordSubscription.Keywords keyword : keywordSubscription.keywords) {

                        if (keyword.selected) {

                            subscribedKeywords.add(keyword.id);
                            keywordSubscription.sunbscribedCount++;
                        }
                    }

                    // Each group's post is queued after that group is counted, so by the time the
                    // last group's button is added totalKeyWordCount holds every group.
                    final int groupPosition = i;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            addGroupCategory(groupPosition);
                            changeGroupNameByCount(groupPosition, keywordSubscription);
                        }
                    });
                    i++;
                }
            }
        });

    }

    /**
     * Inflates a 40dp-high radio button for group i, tags it with i and gives it id i + 1000. Only
     * a check, not an uncheck, switches the keyword list.
     */
    private void addGroupCategory(int i) {

        AppCompatRadioButton rdBtn_catergory = (AppCompatRadioButton) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_facet_catergory, null, true);
        LinearLayoutCompat.LayoutParams lparams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, fortyDp);

        lparams.setMargins(0, 0, 0, 0);
        rdBtn_catergory.setLayoutParams(lparams);
        rdBtn_catergory.setTag(i);
        // View ids are the group position offset by 1000, see changeGroupNameByCount
        rdBtn_catergory.setId(i + 1000);
        rdBtn_catergory.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int position = (int) buttonView.getTag();
            if (isChecked) {
                categoryRadioBtnTapped(position);
            }
        });
        // The listener is already attached, so checking the first button calls
        // categoryRadioBtnTapped(0) and fills the list with group 0.
        if (i == 0) {
            rdBtn_catergory.setChecked(true);
        }
        // Only the last group triggers the footer and count refresh, because only then is the
        // total complete. For example, with 3 groups this runs when i is 2.
        if (i == (keywordSubscriptionList.size() - 1)) {
            changeFooterTextAndProgress();
            changeSelectCountText();
        }
        rdGrp_categories.addView(rdBtn_catergory);

    }


    /**
     * Switching groups empties a non-empty search box first, then swaps the adapter's list and
     * clears its filter so the new group shows unfiltered.
     */
    private void categoryRadioBtnTapped(int position) {

        currentSelectedPosition = position;
        if (editTextSearch.getText().length() > 0) {
            editTextSearch.setText("");
        }
        GetKeywordsResponse.KeywordSubscription keywordSubscription = keywordSubscriptionList.get(position);
        keywordsAdapter.replaceList(keywordSubscription.keywords);
        keywordsAdapter.getFilter().filter("");
    }

    /**
     * The position is used as an index into the current group's keyword list. Selecting adds the
     * id only if absent, and the count rises only then. Unselecting decrements only if an id was
     * actually removed, so counts can't drift on repeated taps.
     */
    @Override
    public void onKeywordSelected(int position, boolean selected) {
        GetKeywordsResponse.KeywordSubscription keywordSubscription = keywordSubscriptionList.get(currentSelectedPosition);
        List<GetKeywordsResponse.KeywordSubscription.Keywords> keywordsList = keywordSubscription.keywords;

        GetKeywordsResponse.KeywordSubscription.Keywords keyword = keywordsList.get(position);

        synchronized (subscribedKeywords) {
            keyword.selected = selected;
            if (selected) {
                if (!subscribedKeywords.contains(keyword.id)) {

                    subscribedKeywords.add(keyword.id);
                    keywordSubscription.sunbscribedCount++;
                }

            } else {
                // Integer.valueOf makes this remove(Object), removing the id value rather than the
                // element at index keyword.id.
                boolean result = subscribedKeywords.remove(Integer.valueOf(keyword.id));
                if (result) {
                    keywordSubscription.sunbscribedCount--;
                }

            }
        }

        changeFooterTextAndProgress();
        changeSelectCountText();
        changeGroupNameByCount(currentSelectedPosition, keywordSubscription);
    }

    /**
     * Picks one of four levels by comparing the selected count with thresholds capped at 10, 5 and
     * 2. With 30 keywords the cut-offs are min(15,10)=10, min(7.5,5)=5 and min(3,2)=2: 11 or more
     * is level 3, 6 to 10 is level 2, 3 to 5 is level 1, and 0 to 2 is level 0. With 8 keywords
     * the cut-offs are 4, 2 and 0.8, so a single selection already reaches level 1.
     */
    private void changeFooterTextAndProgress() {

        if (subscribedKeywords.size() > Math.min((0.5 * totalKeyWordCount), 10)) {
            txtVwSubtitle.setText("Great! If you wish, you can add more keywords");
            int color = getContext().getResources().getColor(R.color.dark_green);
            txtVwSubtitle.setTextColor(color);
            progress.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            progress.setProgress(3);
        } else if (subscribedKeywords.size() > Math.min((0.25 * totalKeyWordCount), 5)) {
            txtVwSubtitle.setText("You are almost there! Add few more keywords");
            int color = getContext().getResources().getColor(R.color.orange);
            txtVwSubtitle.setTextColor(color);
            progress.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            progress.setProgress(2);
        } else if (subscribedKeywords.size() > Math.min((0.1 * totalKeyWordCount), 2)) {
            txtVwSubtitle.setText("Keep adding more keywords");
            int color = getContext().getResources().getColor(R.color.valderix_red);
            txtVwSubtitle.setTextColor(color);
            progress.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            progress.setProgress(1);
        } else {
            txtVwSubtitle.setText("Add keywords to get relevant questions");
            int color = getContext().getResources().getColor(R.color.valderix_red);
            txtVwSubtitle.setTextColor(color);
            progress.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            progress.setProgress(0);
        }

        // Progress and subtitle are faded in the first time they are set, when their alpha is
        // still 0.
        if (progress.getAlpha() == 0) {
            progress.animate().alpha(1);
        }

        if (txtVwSubtitle.getAlpha() == 0) {
            txtVwSubtitle.animate().alpha(1);
        }
    }

    /**
     * Shows "n out of total" and expands the selected-keywords panel the first time n is above
     * zero; nothing here collapses it again when n drops back to 0.
     */
    private void changeSelectCountText() {
        int size = subscribedKeywords.size();
        String text = String.format(Locale.getDefault(), "%d out of %d keywords selected", size, totalKeyWordCount);
        txtVwSelectedCount.setText(text);

        if (size > 0) {
            if (lnrLytSelectedKeywords.getVisibility() == View.GONE) {
                AppAnimationUtils.expandView(lnrLytSelectedKeywords);
            }
        }


    }

    /**
     * Finds the group's radio button by the same id offset used in addGroupCategory. The null
     * check covers calls made before that button has been added.
     */
    private void changeGroupNameByCount(int groupPosition, GetKeywordsResponse.KeywordSubscription keywordSubscription) {
        AppCompatRadioButton rdBtn_category = (AppCompatRadioButton) rdGrp_categories.findViewById(groupPosition + 1000);
        if (rdBtn_category != null) {
            rdBtn_category.setText(keywordSubscription.getFormattedGroupName());
        }
    }

    /**
     * Sends the selected ids as indexed parameters, so ids [12, 7] become keywordIds[0]=12 and
     * keywordIds[1]=7. With nothing selected, no request is made and a toast asks for at least one
     * keyword.
     */
    private void hitServerRequest() {
        RequestBuilder requestBuilder = new RequestBuilder(2035);


        Map<String, String> params = new ArrayMap<>();

        int size = subscribedKeywords.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                params.put(String.format(Locale.getDefault(), "keywordIds[%d]", i), String.valueOf(subscribedKeywords.get(i)));
            }

            requestBuilder.setExtraParameters(params);

            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister
                    .getAppInstance();
            NetworkManager.getDataFromApi(ravenRegisterInterface.getApiFromType(requestBuilder), this, 2035);

        } else {
            RavenUtils.showToast(getContext(), "Please add at least one keyword");
        }

    }

}
