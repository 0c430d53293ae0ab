/*
 * Shows the clinic's expenses in a paged list with a loading footer and an empty-state label, and
 * deletes an expense after the user confirms. Pages of five are requested through the
 * application's apiController with API type 2055 from offset mStartIndex, and results arrive in
 * onDataReceived. A delete goes out as a POST through AsyncHttpRequest with request code 140, and
 * its reply comes back in onRequestCompleted. clinicExpenseSROList collects every row loaded since
 * the last refresh, and the adapter is cleared and refilled from it after each page. Selecting the
 * fragment fetches from offset zero, and scrolling to the end asks for the next page.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.adapter.AllExpenseAdapter;
import com.valderix.bo.AllClinicExpense;
import com.valderix.bo.ClinicExpenseSRO;
import com.valderix.control.RequestProgressDialog;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllExpenseFragment extends BaseFragment implements AsyncHttpRequest.RequestListener,
        DialogInterface.OnCancelListener, AbsListView.OnScrollListener, AllExpenseAdapter.OnExpenseDelete,
        ApiDataReceiveCallback {

    /**
     * Created on the first request start and then reused by every later request.
     */
    private RequestProgressDialog mRequestProgressDialog;

    private LayoutInflater mInflater;

    private AllExpenseAdapter mAllExpenseAdapter;
    /**
     * Collects every page fetched since the last refresh; the adapter is refilled from this list
     * after each successful page.
     */
    private List<ClinicExpenseSRO> clinicExpenseSROList = new ArrayList<>();

    private ListView mLvAllExpenses;
    private TextView tvEmptyView;
    private View mFooterView;

    /**
     * Offset of the next page to request; it advances by 5 to match the page size set in
     * getAllExpenses.
     */
    private int mStartIndex;
    /**
     * True while a page request is in flight, which stops onScroll from starting another.
     */
    private boolean mIsLoading;
    /**
     * ListView item count (footer included) when the last page was requested; onScroll uses it to
     * tell a new end of the list from the same one.
     */
    private int mTotalItems;
    /**
     * Set when a request starts at offset 0, so the next successful list reply replaces the
     * collected rows instead of appending.
     */
    private boolean isRefresh = false;

    /**
     * The expense chosen for deletion; a successful 140 reply removes exactly this object from the
     * list and the adapter.
     */
    private ClinicExpenseSRO mClinicExpenseSRO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null checks keep an existing inflater and adapter if onCreate runs again on the same
        // instance.
        if (mInflater == null) {
            mInflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        if (mAllExpenseAdapter == null) {
            mAllExpenseAdapter = new AllExpenseAdapter(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = mInflater.inflate(R.layout.fragment_all_expenses,
                container, false);

        // The footer is inflated without a parent because the ListView attaches it below.
        mFooterView = mInflater.inflate(R.layout.footerview_loader, null);

        mLvAllExpenses = (ListView) rootView.findViewById(R.id.lvAllExpenses);
        tvEmptyView = (TextView) rootView.findViewById(R.id.tvEmptyView);
        tvEmptyView.setVisibility(View.GONE);
        // The footer is added before setAdapter, which older Android versions require.
        mLvAllExpenses.addFooterView(mFooterView);
        mLvAllExpenses.setAdapter(mAllExpenseAdapter);
        mLvAllExpenses.setOnScrollListener(this);
        mAllExpenseAdapter.setOnExpenseDelete(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paging restarts at zero after a stop; the rows stay until the first-page reply arrives
        // and, through isRefresh, replaces them.
        mStartIndex = 0;
        mTotalItems = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestCompleted(String response, int requestCode) {
        mIsLoading = false;

        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }

        AllClinicExpense allClinicExpenses = ParsingManager.doParsing(
                AllClinicExpense.class, response);

        if (allClinicExpenses != null) {
            if (allClinicExpenses.getStatus().getCode() == 200) {
                if (requestCode == 141) {
                    tvEmptyView.setVisibility(View.GONE);
                    // Rows are cleared only on a refresh, so later pages append to the ones
                    // already shown.
                    if (clinicExpenseSROList.size() > 0 && isRefresh) {
                        clinicExpenseSROList.clear();
                    }
                    for(ClinicExpenseSRO clinicExpenseSRO : allClinicExpenses.getClinicExpenseSRO()){
                        clinicExpenseSROList.add(clinicExpenseSRO);
                    }
                    mAllExpenseAdapter.clear();
                    mAllExpenseAdapter.addAll(clinicExpenseSROList);
                    mFooterView.setVisibility(View.GONE);
                    mAllExpenseAdapter.notifyDataSetChanged();
                }

                // List.remove and the adapter's remove both match by equals, so the stored
                // mClinicExpenseSRO has to be the same expense the adapter shows.
                if (requestCode == 140) {
                    clinicExpenseSROList.remove(mClinicExpenseSRO);
                    mAllExpenseAdapter.remove(mClinicExpenseSRO);
                    mAllExpenseAdapter.notifyDataSetChanged();
                    Utils.showToast(getActivity(),
                            allClinicExpenses.getStatus().getMessage());
                }

                // The empty label shows only when this reply has no rows and the adapter holds
                // none either.
                if((allClinicExpenses.getClinicExpenseSRO() == null || allClinicExpenses.getClinicExpenseSRO().size() == 0) && mAllExpenseAdapter.getCount() == 0) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if((allClinicExpenses.getClinicExpenseSRO() == null || allClinicExpenses.getClinicExpenseSRO().size() == 0) && mAllExpenseAdapter.getCount() == 0) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
                Toast toast = Toast.makeText(getActivity(),
                        allClinicExpenses.getStatus().getMessage(),
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        } else {
            // A reply that does not parse leaves the rows shown and reveals the empty label only
            // if nothing is listed.
            if(mAllExpenseAdapter != null && mAllExpenseAdapter.getCount() == 0) {
                tvEmptyView.setVisibility(View.VISIBLE);
            }
            Toast toast = Toast.makeText(getActivity(),
                    "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onRequestError(Exception exception, int requestCode) {
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestStarted(int requestCode) {
        // The dialog keeps the request code of the first request that created it.
        if (mRequestProgressDialog == null) {
            mRequestProgressDialog = new RequestProgressDialog(getActivity(),
                    getResources().getString(R.string.please_wait), requestCode);
        }

        // The expense list loads silently; only other requests show the dialog
        if (141 != requestCode) {
            mRequestProgressDialog.setOnCancelListener(this);
            mRequestProgressDialog.show();
        }
    }

    private void getAllExpenses() {
        // clId is sent only when a clinic location is selected; otherwise the request carries no
        // location parameter.
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(AppPreferences.getSelectedClinicLocationId(getActivity()))) {
            params.put("clId", AppPreferences.getSelectedClinicLocationId(getActivity()));
        }
        RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(2055);
        getOpenQuestionsBuilder.setMaxResults(5);
        getOpenQuestionsBuilder.setStartCount(mStartIndex);
        getOpenQuestionsBuilder.setExtraParameters(params);
        // The flag is set before the call so a scroll during the request cannot start a second
        // one; onDataReceived and onError clear it.
        mIsLoading = true;
        ((Valderix) getActivity().getApplication()).apiController.hitApi(getOpenQuestionsBuilder, this);

        // A request from offset 0 marks a refresh, so its reply replaces the collected rows.
        isRefresh = mStartIndex == 0;
        // The footer spinner stays visible until a successful list reply hides it.
        mFooterView.setVisibility(View.VISIBLE);
    }

    private void deleteExpenseFromServer(String expenseId) {

        String url = Valderix.BASE_URL
                + getResources().getString(R.string.delete_expense_url_pm);

        Bundle params = new Bundle();
        // The auth token goes under the key named by the auth_token string resource.
        params.putString(
                getString(R.string.auth_token),
                AppPreferences.getAuthToken(getActivity()));
        params.putString("clinicExpenseSRO.id", expenseId);

        AsyncHttpRequest mAsyncHttpRequest = new AsyncHttpRequest(
                getActivity(), url, params,
                140, AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: after one page of 5 rows plus the footer, totalItemCount is 6; at
        // firstVisibleItem 1 with 5 visible, 1+5 equals 6 and mTotalItems is 0, so it stores 6,
        // moves mStartIndex to 5 and fetches. The firstVisibleItem > 0 check means the list has to
        // be scrolled before another page is requested.
        if (firstVisibleItem > 0
                && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (mTotalItems != totalItemCount) && !mIsLoading) {
            mTotalItems = totalItemCount;
            mStartIndex = mStartIndex + 5;
            getAllExpenses();
        } else if (firstVisibleItem > 0
                && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (mTotalItems == totalItemCount) && !mIsLoading) {
            mLvAllExpenses.removeFooterView(mFooterView);
        }
    }

    @Override
    public void deleteExpense(ClinicExpenseSRO clinicExpenseSRO) {
        showConfirmDialog(clinicExpenseSRO);
    }

    /**
     * Show confirmation dialog for delete expense
     */
    private void showConfirmDialog(final ClinicExpenseSRO clinicExpenseSRO) {
        // Stored before the dialog so the delete reply knows which row to remove; the Yes handler
        // takes the id from the final parameter.
        mClinicExpenseSRO = clinicExpenseSRO;
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        alert.setTitle("Alert");
        alert.setMessage("Are you sure you want to delete the expense?");

        alert.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The id is turned into a String by concatenating it with an empty string.
                        deleteExpenseFromServer("" + clinicExpenseSRO.id);
                        dialog.cancel();
                    }
                });
        alert.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = alert.create();
        dialog.show();
    }

    @Override
    protected void onFragmentSelectedByUser() {
        // A non-null adapter means onCreate has run; paging resets so the fetch starts from the
        // first page.
        if (mAllExpenseAdapter != null) {
            mStartIndex = 0;
            mTotalItems = 0;
            getAllExpenses();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen tracking happens only when the fragment becomes visible while attached to an
        // activity.
        if(isVisibleToUser && getActivity() != null)
            RavenUtils.trackScreenForLocalytics("Expenses Screen");
    }

    @Override
    public void onDataReceived(String data, int apiType) {
        mIsLoading = false;

        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
        if (apiType == 2055) {
            new ParsingExecutor<AllClinicExpense>().execute(AllClinicExpense.class, data, result -> {
                if (result != null) {
                    if (result.getStatus().getCode() == 200) {
                        tvEmptyView.setVisibility(View.GONE);
                        if (clinicExpenseSROList.size() > 0 && isRefresh) {
                            clinicExpenseSROList.clear();
                        }
                        // A reply with a null row list adds nothing but still refreshes the
                        // adapter and hides the footer.
                        if (result.getClinicExpenseSRO() != null) {
                            clinicExpenseSROList.addAll(result.getClinicExpenseSRO());
                        }
                        mAllExpenseAdapter.clear();
                        mAllExpenseAdapter.addAll(clinicExpenseSROList);
                        mFooterView.setVisibility(View.GONE);
                        mAllExpenseAdapter.notifyDataSetChanged();
                        if ((result.getClinicExpenseSRO() == null || result.getClinicExpenseSRO().size() == 0) && mAllExpenseAdapter.getCount() == 0) {
                            tvEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onError(String error) {
        mIsLoading = false;
    }
}
