/*
 * Shows holidays in a RecyclerView and reports delete taps to a callback. addItems replaces the
 * whole list, and remove takes out one holiday and animates its removal. Each row holder receives
 * the OnHolidayDelete callback when it is created. The bound HolidaySRO is stored as the delete
 * button's tag, and onDeleteTapped reads it back. setOnHolidayDelete must therefore be called
 * before rows are created, because holders made earlier keep the callback they were given.
 */
package com.valderix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.bo.HolidaySRO;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AllHolidaysAdapter extends RecyclerView.Adapter<AllHolidaysAdapter.ViewHolder> {

    private List<HolidaySRO> holidaySROList = new ArrayList<>();
    private OnHolidayDelete mOnHolidayDelete;

    public void setOnHolidayDelete(OnHolidayDelete mOnHolidayDelete) {
        this.mOnHolidayDelete = mOnHolidayDelete;
    }

    public interface OnHolidayDelete {
        void deleteHoliday(HolidaySRO holidaySRO);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_holiday_list, parent, false);
        // The callback is captured per holder here, so a later setOnHolidayDelete does not reach
        // holders that already exist.
        return new ViewHolder(view, mOnHolidayDelete);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HolidaySRO holidaySRO = holidaySROList.get(position);
        // The period is shown as the from value, then " to ", then the to value.
        holder.txtVwTime.setText(String.format("%s to %s", holidaySRO.getFrom(), holidaySRO.getTo()));
        // Empty names are set explicitly to "" so a recycled row does not keep the previous
        // holiday's text.
        if (StringUtils.isNotEmpty(holidaySRO.getClinicName())) {
            holder.txtVwClinic.setText(holidaySRO.getClinicName());
        } else {
            holder.txtVwClinic.setText("");
        }
        if (StringUtils.isNotEmpty(holidaySRO.getDoctorName())) {
            holder.txtVwDoctor.setText(holidaySRO.getDoctorName());
        } else {
            holder.txtVwDoctor.setText("");
        }
        // This tag is how onDeleteTapped knows which holiday the button belongs to.
        holder.buttonDelete.setTag(holidaySRO);
    }

    @Override
    public int getItemCount() {
        return holidaySROList.size();
    }

    public void remove(HolidaySRO holidaySRO) {
        // The index is taken before removal so notifyItemRemoved gets the position the item held.
        int position = holidaySROList.indexOf(holidaySRO);
        holidaySROList.remove(holidaySRO);
        notifyItemRemoved(position);
    }

    /**
     * The current contents are replaced, not appended to, and the whole list is redrawn.
     */
    public void addItems(List<HolidaySRO> list) {
        if (holidaySROList.size() > 0) {
            holidaySROList.clear();
        }
        holidaySROList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private OnHolidayDelete onHolidayDelete;
        @BindView(R.id.txtVw_time)
        CustomFontTextView txtVwTime;
        @BindView(R.id.txtVw_doctor)
        CustomFontTextView txtVwDoctor;
        @BindView(R.id.txtVw_clinic)
        CustomFontTextView txtVwClinic;
        @BindView(R.id.button_delete)
        Button buttonDelete;

        @OnClick(R.id.button_delete)
        void onDeleteTapped(View view) {
            if (onHolidayDelete != null) {
                onHolidayDelete.deleteHoliday((HolidaySRO) view.getTag());
            }
        }

        /**
         * The listener is stored before bind so it is in place before any tap can be routed.
         */
        ViewHolder(View itemView, OnHolidayDelete onHolidayDelete) {
            super(itemView);
            this.onHolidayDelete = onHolidayDelete;
            ButterKnife.bind(this, itemView);
        }
    }
}
