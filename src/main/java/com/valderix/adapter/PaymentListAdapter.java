/*
 * Shows patients with payment details in a RecyclerView. Each row shows the name, optional profile
 * info, the amount due, the due date, and a call icon that appears only when the patient has a
 * phone number. Taps on the row, the call icon and the info icon go through `PaymentViewHolder` to
 * a `PaymentAdapterListener` together with the row's adapter position.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.bo.PatientSRO;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<PatientSRO> patientLists;
    private final Context mContext;
    private PaymentAdapterListener paymentAdapterListener;

    public PaymentListAdapter(Context context, List<PatientSRO> patientLists) {
        mContext = context;
        // The adapter keeps the caller's list object, and `replaceList` changes it in place.
        this.patientLists = patientLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_payment_list_item, parent, false);
        // The listener is read when a holder is created, so `setOnItemClickListener` must run
        // before rows are created for their taps to reach it.
        return new PaymentViewHolder(view, paymentAdapterListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
        PatientSRO patientSro = patientLists.get(position);
        paymentViewHolder.txtVwPatientName.setText(patientSro.getFormattedName(mContext));

        if (!TextUtils.isEmpty(patientSro.getFormattedProfileInfo())) {
            paymentViewHolder.txtVwPatientInfo.setText(patientSro.getFormattedProfileInfo());
            paymentViewHolder.txtVwPatientInfo.setVisibility(View.VISIBLE);
        } else {
            paymentViewHolder.txtVwPatientInfo.setVisibility(View.GONE);
        }

        if (patientSro.getPaymentDue() > 0) {
            // The amount is the currency symbol followed by the due amount as a whole number. For
            // example, symbol S and a due amount of 250 give "S250".
            paymentViewHolder.txtVwPayment.setText(String.format(Locale.getDefault(), "%s%d",RavenUtils.getCurrencySymbol("",mContext), patientSro.getPaymentDue()));
        } else {
            // A due amount of zero or less shows empty text, which also clears text left in a
            // recycled row.
            paymentViewHolder.txtVwPayment.setText("");
        }

        if (patientSro.getPaymentDueDate() > 0) {
            paymentViewHolder.txtVwPaymentDate.setVisibility(View.VISIBLE);
            // The due date is read as epoch milliseconds and formatted in the default date style
            // and locale.
            SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
            paymentViewHolder.txtVwPaymentDate.setText(sdf.format(new Date(patientSro.getPaymentDueDate())));
        } else {
            paymentViewHolder.txtVwPaymentDate.setVisibility(View.GONE);
        }

        // The call icon is hidden only when the patient has neither a mobile nor a landline
        // number.
        if (TextUtils.isEmpty(patientSro.getMobile()) && TextUtils.isEmpty(patientSro.getLandline())) {
            paymentViewHolder.imageVw_call.setVisibility(View.GONE);
        } else {
            paymentViewHolder.imageVw_call.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return patientLists.size();
    }

    public void setOnItemClickListener(PaymentAdapterListener paymentAdapterListener) {
        this.paymentAdapterListener=paymentAdapterListener;
    }

    public void replaceList(List<PatientSRO> patientSROList) {
        // No change notification is sent from here.
        patientLists.clear();
        patientLists.addAll(patientSROList);
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtVw_payment) CustomFontTextView txtVwPayment;
        @BindView(R.id.txtVw_patientName) CustomFontTextView txtVwPatientName;
        @BindView(R.id.txtVw_patientInfo) CustomFontTextView txtVwPatientInfo;
        @BindView(R.id.txtVw_paymentDate) CustomFontTextView txtVwPaymentDate;
        @BindView(R.id.imageVw_call) ImageView imageVw_call;

        private final PaymentAdapterListener myClickListener;

        @OnClick(R.id.imageVw_additionalInfo)
        public void additionalInfoTapped(View v) {
            // Unlike `PatientAdapterListener`, this listener takes the position first and the view
            // second.
            myClickListener.onAdditionalInfoTapped(getAdapterPosition(), v);
        }

        @OnClick(R.id.imageVw_call)
        public void callPatientTapped() {
            myClickListener.onCallPatientTapped(getAdapterPosition());
        }

        PaymentViewHolder(View itemView, PaymentAdapterListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            myClickListener = listener;

            itemView.setOnClickListener(v -> {
                // `getAdapterPosition` gives -1 if the row is no longer tied to an adapter
                // position, and that value is passed on as it is.
                int position = getAdapterPosition();
                myClickListener.onItemClick(position, v);
            });
        }

    }

    public interface PaymentAdapterListener extends MyClickListener {
        void onAdditionalInfoTapped(int row, View v);
        void onCallPatientTapped(int position);
    }

}
