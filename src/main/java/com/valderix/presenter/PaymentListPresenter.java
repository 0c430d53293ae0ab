package com.valderix.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.utils.ApiController;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the stored patients with a payment due, largest first, and refreshes them through the
 * incremental patient sync (patient/list/inc).
 */
public class PaymentListPresenter extends BasePresenterImpl<PaymentListView> implements ApiDataReceiveCallback {
    @Inject
    DBAdapter dbAdapter;
    @Inject
    ApiController apiController;

    PaymentListPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        fetchPaymentDueAndNotifyView();
    }

    public void syncPatientList() {
        PatientListPresenter.requestPatientSync(baseContext, apiController, this);
    }

    private void fetchPaymentDueAndNotifyView() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final List<PatientSRO> patientList = dbAdapter.getPaymentDuePatientList();
            new Handler(Looper.getMainLooper()).post(() -> {
                // The screen drops a list that comes before its view is in the window (the first
                // list can): a post to that view runs once it is.
                PaymentListView screen = view;
                if (screen != null && screen.getView() != null)
                    screen.getView().post(() -> screen.refreshPatientList(patientList));
            });
        });
    }

    @Override
    public void onDataReceived(final String data, int method) {
        if (method == 109)
            PatientListPresenter.storePatientSync(dbAdapter, data, this::fetchPaymentDueAndNotifyView);
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.showErrorMessage(message);
            fetchPaymentDueAndNotifyView();
        }
    }
}
