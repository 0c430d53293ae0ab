/*
 * Shows clinic expense records as ListView rows and routes taps on each row's actions. getView
 * inflates a row or reuses a recycled one, caches its child views in a ViewHolder, fills them from
 * the item at that position, and stores the item as the tag of every clickable child. The adapter
 * is the single click listener for all rows. onClick reads the tag back and either passes the item
 * to the OnExpenseDelete callback or starts an activity to edit the expense, edit the visit or
 * show the patient. Delete taps do nothing until setOnExpenseDelete has supplied a callback.
 */
package com.valderix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.activity.AddExpenseActivity;
import com.valderix.activity.NewRecordVisitActivity;
import com.valderix.activity.PatientDetailActivity;
import com.valderix.bo.ClinicExpenseSRO;
import com.valderix.im4a.R;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AllExpenseAdapter extends ArrayAdapter<ClinicExpenseSRO> implements View.OnClickListener {

    /**
     * The field is read when a click happens, not when rows are built, so the callback can be set
     * or replaced at any time, even after rows exist.
     */
    public void setOnExpenseDelete(OnExpenseDelete mOnExpenseDelete) {
        this.mOnExpenseDelete = mOnExpenseDelete;
    }

    private OnExpenseDelete mOnExpenseDelete;

    /**
     * The adapter does not remove the item itself. The receiver decides what deleting means and
     * must update the adapter's contents.
     */
    public interface OnExpenseDelete {
        void deleteExpense(ClinicExpenseSRO clinicExpenseSRO);
    }

    /**
     * getView inflates single_expense_list itself, so the stock layout passed here is not used for
     * this adapter's rows.
     */
    public AllExpenseAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A new row is inflated only when the list has no recycled row to offer. Click listeners
        // point at the adapter, not at an item, so they are set once per row view here.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_expense_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.vw_expense_date);
            viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.vw_expense_rupees);
            viewHolder.tvCategory = (TextView) convertView.findViewById(R.id.vw_expense_category);
            viewHolder.tvDescription = (TextView) convertView.findViewById(R.id.vw_expense_description);
            viewHolder.tvPatientName = (TextView) convertView.findViewById(R.id.vw_expense_patient_name);
            viewHolder.tvEditExpense = (TextView) convertView.findViewById(R.id.vw_edit_expense);
            viewHolder.tvEditExpense.setOnClickListener(this);
            viewHolder.tvEditVisit = (TextView) convertView.findViewById(R.id.vw_edit_visit);
            viewHolder.tvEditVisit.setOnClickListener(this);
            viewHolder.tvDeleteExpense = (TextView) convertView.findViewById(R.id.vw_delete_expense);
            viewHolder.tvDeleteExpense.setOnClickListener(this);
            viewHolder.layoutPatient = (LinearLayout) convertView.findViewById(R.id.layoutPatient);
            viewHolder.layoutPatient.setOnClickListener(this);
            viewHolder.layoutExpenseActions = (LinearLayout) convertView.findViewById(R.id.layout_expense_actions);
            viewHolder.vwEditVerticalLine = convertView.findViewById(R.id.vwEditVerticalLine);
            // The holder is cached on the row so reuse skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClinicExpenseSRO clinicExpenseSRO = getItem(position);
        if (clinicExpenseSRO != null) {
            // Tags are reset on every bind so that a recycled row's buttons refer to the item now
            // shown, not the one bound earlier.
            viewHolder.layoutPatient.setTag(clinicExpenseSRO);
            viewHolder.tvEditExpense.setTag(clinicExpenseSRO);
            viewHolder.tvDeleteExpense.setTag(clinicExpenseSRO);
            viewHolder.tvEditVisit.setTag(clinicExpenseSRO);
            if (!Utils.isEmpty(clinicExpenseSRO.expenseDate + "")) {
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                // The date uses the default locale's date style, and expenseDate is read as
                // milliseconds since the epoch by Date's long constructor.
                SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                viewHolder.tvDate.setText(sdf.format(new Date(clinicExpenseSRO.expenseDate)));
            } else {
                viewHolder.tvDate.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(clinicExpenseSRO.amount + "")) {
                // The cast truncates toward zero, so an amount of 149.99 is shown as "Rs.149".
                int roundOff = (int) clinicExpenseSRO.amount;
                viewHolder.tvAmount.setVisibility(View.VISIBLE);
                viewHolder.tvAmount.setText("Rs." + roundOff);
            } else {
                viewHolder.tvAmount.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(clinicExpenseSRO.clinicExpenseType)) {
                viewHolder.tvCategory.setVisibility(View.VISIBLE);
                viewHolder.tvCategory.setText("" + clinicExpenseSRO.clinicExpenseType);
            } else {
                viewHolder.tvCategory.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(clinicExpenseSRO.description)) {
                viewHolder.tvDescription.setVisibility(View.VISIBLE);
                viewHolder.tvDescription.setText(clinicExpenseSRO.description);
            } else {
                viewHolder.tvDescription.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(clinicExpenseSRO.patientName)) {
                viewHolder.layoutPatient.setVisibility(View.VISIBLE);
                viewHolder.tvPatientName.setText(clinicExpenseSRO.patientName);
            } else {
                viewHolder.layoutPatient.setVisibility(View.GONE);
            }

            // There are three cases. With neither flag set, the whole action row is hidden. If
            // editable is set, edit and delete are shown with their divider, whatever
            // visitEditable is. If only visitEditable is set, only edit-visit is shown. Each
            // visible branch sets all four children so a recycled row does not keep the previous
            // item's buttons.
            if (!clinicExpenseSRO.editable && !clinicExpenseSRO.visitEditable) {
                viewHolder.layoutExpenseActions.setVisibility(View.GONE);
            } else {
                if (clinicExpenseSRO.editable) {
                    viewHolder.layoutExpenseActions.setVisibility(View.VISIBLE);
                    viewHolder.tvEditVisit.setVisibility(View.GONE);
                    viewHolder.tvEditExpense.setVisibility(View.VISIBLE);
                    viewHolder.tvDeleteExpense.setVisibility(View.VISIBLE);
                    viewHolder.vwEditVerticalLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.layoutExpenseActions.setVisibility(View.VISIBLE);
                    viewHolder.tvEditVisit.setVisibility(View.VISIBLE);
                    viewHolder.tvEditExpense.setVisibility(View.GONE);
                    viewHolder.tvDeleteExpense.setVisibility(View.GONE);
                    viewHolder.vwEditVerticalLine.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // All four clickable children share this listener, so the view id decides the action and
        // the tag supplies the item.
        switch (view.getId()) {
            case R.id.vw_delete_expense:
                // The delete is forwarded only when a callback is registered and the tag holds an
                // expense.
                if (mOnExpenseDelete != null && view.getTag() != null && view.getTag() instanceof ClinicExpenseSRO)
                    mOnExpenseDelete.deleteExpense((ClinicExpenseSRO) view.getTag());
                break;
            case R.id.vw_edit_expense:
                editExpense(view);
                break;
            case R.id.layoutPatient:
                openPatientDetails(view);
                break;
            case R.id.vw_edit_visit:
                openRecordVisit(view);
                break;
        }

    }

    /**
     * The whole expense object goes into the intent, so ClinicExpenseSRO must be a type that
     * putExtra accepts, such as Serializable or Parcelable.
     */
    private void editExpense(View view) {
        if (view.getTag() != null && view.getTag() instanceof ClinicExpenseSRO) {
            Intent intent = new Intent(getContext(), AddExpenseActivity.class);
            intent.putExtra("clinicExpenseSRO", (ClinicExpenseSRO) view.getTag());
            getContext().startActivity(intent);
        }
    }

    /**
     * The ids are turned into strings with + "", and visitId is sent under both "visitId" and
     * "edit_visit".
     */
    private void openRecordVisit(View view) {
        if (view.getTag() != null && view.getTag() instanceof ClinicExpenseSRO) {
            Intent intent = new Intent(getContext(), NewRecordVisitActivity.class);
            intent.putExtra("patientId", ((ClinicExpenseSRO) view.getTag()).patientId + "");
            intent.putExtra("visitId", ((ClinicExpenseSRO) view.getTag()).visitId + "");
            intent.putExtra("edit_visit", ((ClinicExpenseSRO) view.getTag()).visitId + "");
            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the patient screen, passing patientId as a string, when the patient row is tapped.
     */
    private void openPatientDetails(View view) {
        if (view.getTag() != null && view.getTag() instanceof ClinicExpenseSRO) {
            Intent intent = new Intent(getContext(), PatientDetailActivity.class);
            intent.putExtra("patientId", ((ClinicExpenseSRO) view.getTag()).patientId + "");
            getContext().startActivity(intent);
        }
    }

    /**
     * Caches the row's child views so each bind touches fields instead of searching the view tree.
     */
    static class ViewHolder {
        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvCategory;
        private TextView tvDescription;
        private TextView tvPatientName;
        private TextView tvEditExpense;
        private TextView tvEditVisit;
        private TextView tvDeleteExpense;
        private LinearLayout layoutExpenseActions;
        private LinearLayout layoutPatient;
        private View vwEditVerticalLine;

    }
}
