/*
 * Lists bank accounts in a ListView, each row showing the account's details and a status button.
 * getView reuses cached row views through BankDetailHolder and styles the row by whether the
 * account status matches the active-status string. Only active rows get a click listener and a
 * position tag on the button. onClick turns that tag back into the account and passes it to the
 * BankDetailListingListener, if one has been set.
 */
package com.valderix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valderix.bo.Account;
import com.valderix.im4a.R;

public class BankDetailListingAdapter extends ArrayAdapter<Account>
        implements View.OnClickListener {

    /**
     * This is read at click time, so it may be set after rows are shown.
     */
    private BankDetailListingListener mBankDetailListingListener;

    /**
     * getView inflates single_bank_account_detail itself, so the stock layout given here is not
     * used for rows.
     */
    public BankDetailListingAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankDetailHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_bank_account_detail, parent, false);
            holder = new BankDetailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankDetailHolder) convertView.getTag();
        }
        Account account = getItem(position);
        // Row labels count from one, so position 0 shows "Bank Account 1".
        holder.mTxvCount.setText("Bank Account " + (position + 1));
        holder.mTxvAccountHolder.setText(account.getAccountHoldersName());
        holder.mTxvBankName.setText(account.getBankName());
        holder.mTxvIFSCCode.setText(account.getIfscCode());
        holder.mTxvAccountNumber.setText(account.getAccountNumber());
        holder.mTxvAccountType.setText(account.getAccountType());

        // The status is compared, ignoring case, with the string resource bank_set_as_active, so
        // the resource text decides what counts as active.
        if (account.getStatus().equalsIgnoreCase(getContext().getString(R.string.bank_set_as_active))) {
            holder.mTxvStatus.setText(R.string.bank_active);
            holder.mTxvStatus.setTextColor(getContext().getResources().getColor(R.color.green));
            holder.mBtnStatus.setText(R.string.bank_deActivate);
            holder.mBtnStatus.setBackgroundResource(R.drawable.third_button_red);
            holder.mBtnStatus.setTextColor(getContext().getResources().getColor(R.color.white));
            // The listener is set on every active bind because the inactive branch removes it from
            // recycled rows.
            holder.mBtnStatus.setOnClickListener(this);
            // The position is stored as a boxed Integer, and onClick unboxes it to look up the
            // account.
            holder.mBtnStatus.setTag(position);
        } else {
            holder.mTxvStatus.setText(R.string.bank_InActive);
            holder.mTxvStatus.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.mBtnStatus.setText(R.string.bank_InActive);
            holder.mBtnStatus.setBackgroundResource(R.drawable.fourth_grey_button_background);
            holder.mBtnStatus.setTextColor(getContext().getResources()
                    .getColor(com.valderix.lib.composer4a.R.color.light_grey));
            // Inactive rows have no listener, so their status button does nothing.
            holder.mBtnStatus.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_status_bank:
                if (mBankDetailListingListener != null) {
                    // The tag is the position set for active rows, and getItem maps it back to the
                    // current account.
                    int position = (int) view.getTag();
                    Account account = getItem(position);
                    mBankDetailListingListener.onStatusButtonClick(account);
                }
                break;
        }
    }

    public void setBankDetailListingListener(BankDetailListingListener bankDetailListingListener) {
        mBankDetailListingListener = bankDetailListingListener;
    }

    public interface BankDetailListingListener {
        void onStatusButtonClick(Account account);
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    private static class BankDetailHolder {
        TextView mBtnStatus;
        TextView mTxvCount;
        TextView mTxvAccountHolder;
        TextView mTxvBankName;
        TextView mTxvIFSCCode;
        TextView mTxvAccountNumber;
        TextView mTxvAccountType;
        TextView mTxvStatus;

        BankDetailHolder(View view) {
            mBtnStatus = (TextView) view.findViewById(R.id.btn_status_bank);
            mTxvCount = (TextView) view.findViewById(R.id.txv_account_count);
            mTxvAccountHolder = (TextView) view.findViewById(R.id.txv_account_holdername);
            mTxvBankName = (TextView) view.findViewById(R.id.txv_bank_name);
            mTxvIFSCCode = (TextView) view.findViewById(R.id.txv_ifsc_code);
            mTxvAccountNumber = (TextView) view.findViewById(R.id.txv_account_number);
            mTxvAccountType = (TextView) view.findViewById(R.id.txv_account_type);
            mTxvStatus = (TextView) view.findViewById(R.id.txv_status);
        }
    }
}
