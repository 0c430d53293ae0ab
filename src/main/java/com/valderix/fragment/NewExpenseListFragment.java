/*
 * Abstract base that holds the shared expense list views and joins the refresh, adapter, list-view
 * and load-more contracts for subclasses to implement.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.valderix.adapter.PaymentListAdapter;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.presenter.ExpenseListView;

public abstract class NewExpenseListFragment extends BaseViewPresenterFragment implements SwipeRefreshLayout.OnRefreshListener,
        PaymentListAdapter.PaymentAdapterListener, ExpenseListView, LoadMoreCallbacks {

    /**
     * Both are filled by NewExpenseListFragment_ViewBinding.
     */
    RecyclerView recyclerVwItems;
    SwipeRefreshLayout swipeLytItems;
}
