/*
 * Shows single medicines in a RecyclerView, one row per medicine with its name and optional
 * frequency, duration and instruction lines. Each optional line is shown or hidden together with
 * its title. The adapter owns its list, which callers fill through addAllMedicines. Row taps are
 * passed, with the tapped position, to the MyClickListener given at construction.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.bo.MedicineSRO;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MedicineListAdapter extends RecyclerView.Adapter<MedicineListAdapter.MedicineListViewHolder> {

    private List<MedicineSRO> medicineSROs;
    private MyClickListener myClickListener;
    private Context context;

    public MedicineListAdapter(MyClickListener myClickListener, Context context) {
        medicineSROs = new ArrayList<>();
        this.myClickListener = myClickListener;
        this.context = context;
    }

    /**
     * Replaces the content with the given list and reports its items as inserted from position 0
     * onward; a list of 4, for example, reports insertions at positions 0 to 3.
     */
    public void addAllMedicines(List<MedicineSRO> list) {
        medicineSROs.clear();
        medicineSROs.addAll(list);
        notifyItemRangeInserted(0, list.size());
    }

    /**
     * Empties the list without sending any change notification to the RecyclerView.
     */
    public void removeAllItems() {
        medicineSROs.clear();
    }

    @Override
    public MedicineListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_medicine_list_item, parent, false);
        final MedicineListViewHolder itemRowHolder = new MedicineListViewHolder(view);
        // The listener is set once per created holder. getAdapterPosition is read at tap time, so
        // the reported index follows the item even after the holder is rebound, and a null
        // listener makes taps do nothing.
        itemRowHolder.itemView.setOnClickListener(v -> {
            if (MedicineListAdapter.this.myClickListener != null)
                MedicineListAdapter.this.myClickListener.onItemClick(itemRowHolder.getAdapterPosition(), v);
        });
        return itemRowHolder;
    }

    @Override
    public void onBindViewHolder(MedicineListViewHolder holder, int position) {
        MedicineSRO medicineSRO = medicineSROs.get(position);

        String medicineInstruction = medicineSRO.getInstruction();
        String medicineDurationType = medicineSRO.getMedicineDurationType();
        String medicineDuration = medicineSRO.getMedicineDuration();
        String medicineFreq = medicineSRO.getMedicineFrequency();

        // The formatted name is used only when the raw name is non-empty. Otherwise the field is
        // blanked so a recycled holder does not keep an earlier name.
        if (!TextUtils.isEmpty(medicineSRO.getMedicineName()))
            holder.txtVw_medName.setText(medicineSRO.getFormattedName(context));
        else
            holder.txtVw_medName.setText("");

        // Each value is shown or hidden together with its title. Both branches set visibility
        // because holders are reused across items.
        if (!TextUtils.isEmpty(medicineFreq)) {
            holder.txtVwFrequency.setText(medicineFreq);
            holder.txtVwFrequency.setVisibility(View.VISIBLE);
            holder.txtVwFrequencyTitle.setVisibility(View.VISIBLE);
        }
        else {
            holder.txtVwFrequency.setVisibility(View.GONE);
            holder.txtVwFrequencyTitle.setVisibility(View.GONE);
        }

        // Only the duration value decides visibility, and the type is appended after a space, so
        // "7" and "days" give "7 days".
        if (!TextUtils.isEmpty(medicineDuration)) {
            holder.txtVwDuration.setText(medicineDuration + " " + medicineDurationType);
            holder.txtVwDuration.setVisibility(View.VISIBLE);
            holder.txtVwDurationTitle.setVisibility(View.VISIBLE);
        }
        else {
            holder.txtVwDuration.setVisibility(View.GONE);
            holder.txtVwDurationTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(medicineInstruction)) {
            holder.txtVwInstruction.setText(medicineInstruction);
            holder.txtVwInstruction.setVisibility(View.VISIBLE);
            holder.txtVwInstructionTitle.setVisibility(View.VISIBLE);
        }
        else {
            holder.txtVwInstruction.setVisibility(View.GONE);
            holder.txtVwInstructionTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return medicineSROs.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, which is why they are not
     * private.
     */
    static class MedicineListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fieldBuilderDisplayText) CustomFontTextView txtVw_medName;
        @BindView(R.id.txtVwMedicineFrequencyTitleText) CustomFontTextView txtVwFrequencyTitle;
        @BindView(R.id.txtVwMedicineFrequencyText) CustomFontTextView txtVwFrequency;
        @BindView(R.id.txtVwMedicineDurationTitle_OrderReview) CustomFontTextView txtVwDurationTitle;
        @BindView(R.id.txtVwMedicineDuration_OrderReview) CustomFontTextView txtVwDuration;
        @BindView(R.id.txtVwMedicineInstructionTitle) CustomFontTextView txtVwInstructionTitle;
        @BindView(R.id.txtVwMedicineInstructionText) CustomFontTextView txtVwInstruction;

        MedicineListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
