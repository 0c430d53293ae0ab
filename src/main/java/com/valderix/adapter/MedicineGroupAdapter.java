/*
 * Shows each medicine group as a row with the group's name plus details of only the first medicine
 * in it: name with dosage, frequency, duration and instruction. Each detail line is hidden when
 * its value is empty. A group with a null or empty medicine list shows only its name. No view
 * holder is kept, so the text views are looked up again on every call.
 */
package com.valderix.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.im4a.R;

import java.util.List;

public class MedicineGroupAdapter extends BaseAdapter {

    private List<MedicineGroupSRO> listMedicineGroups;

    public MedicineGroupAdapter (List<MedicineGroupSRO> medicineGroupSROs) {
        listMedicineGroups = medicineGroupSROs;
    }

    @Override
    public int getCount() {
        return listMedicineGroups.size();
    }

    @Override
    public MedicineGroupSRO getItem(int position) {
        return listMedicineGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        if (view == null) {
            // The row is inflated without a parent, so the inflater does not apply the layout
            // params from the row's root.
            view = LayoutInflater.from(group.getContext()).inflate(R.layout.prescription_medicine_group_item, null);
        }
        TextView textMedicineGroupName = (TextView) view.findViewById(R.id.pdmgli_medicine_group_name);
        TextView textMedicineName = (TextView) view.findViewById(R.id.pdmgli_medicine_name);
        TextView textFreq = (TextView) view.findViewById(R.id.pdmgli_medicine_freq);
        TextView textDuration = (TextView) view.findViewById(R.id.pdmgli_medicine_duration);
        TextView textInstruction = (TextView) view.findViewById(R.id.pdmgli_medicine_instruction);

        MedicineGroupSRO medicineGroupSRO = getItem(position);

        List<MedicineSRO> medicines = medicineGroupSRO.getMedicines();
        String medicineFreq = "", medicineInstruction ="", medicineDurationType = "";
        String medicineName = "", medicineDosage = "", medicineDosageType ="", medicineDuration = "";

        // Only the first medicine is read, and the group's other medicines are not shown here.
        // With no medicines every string stays empty, which hides all the optional lines below.
        if (medicines != null && medicines.size() > 0) {
            MedicineSRO medicineSearchSRO = medicines.get(0);
            medicineInstruction = medicineSearchSRO.getInstruction();
            medicineDurationType = medicineSearchSRO.getMedicineDurationType();
            medicineName = medicineSearchSRO.getMedicineName();
            medicineFreq = medicineSearchSRO.getMedicineFrequency();
            medicineDosage = medicineSearchSRO.getMedicineDosage();
            medicineDosageType = medicineSearchSRO.getMedicineDosageType();
            medicineDuration = medicineSearchSRO.getMedicineDuration();
        }

        // For example, name "Paracetamol", dosage "500" and type "mg" give "Paracetamol (500 mg)".
        // With no dosage the name stands alone.
        if (!TextUtils.isEmpty(medicineDosage))
            medicineName += " ("+medicineDosage+" "+medicineDosageType+")";

        textMedicineName.setText(medicineName);

        // Each optional line sets its visibility in both branches, because the row may be recycled
        // from a group that showed or hid that line.
        if (!TextUtils.isEmpty(medicineFreq)) {
            textFreq.setVisibility(View.VISIBLE);
            textFreq.setText(medicineFreq);
        }
        else {
            textFreq.setVisibility(View.GONE);
        }

        // Duration needs both parts: "5" and "days" show "5 days", and if either is empty the line
        // is hidden.
        if (!TextUtils.isEmpty(medicineDurationType) && !TextUtils.isEmpty(medicineDuration)) {
            textDuration.setVisibility(View.VISIBLE);
            textDuration.setText(medicineDuration+" "+medicineDurationType);
        }
        else {
            textDuration.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(medicineInstruction)) {
            textInstruction.setVisibility(View.VISIBLE);
            textInstruction.setText(medicineInstruction);
        }
        else {
            textInstruction.setVisibility(View.GONE);
        }

        textMedicineGroupName.setText(medicineGroupSRO.getMedicineName());
        // The group is kept as the row's tag so a click handler can read it back from the view.
        view.setTag(medicineGroupSRO);
        return view;
    }
}
