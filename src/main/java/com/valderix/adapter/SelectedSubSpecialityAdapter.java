/*
 * Lists the sub-specialities a user has picked, each with a delete icon. The adapter is the click
 * listener for every icon, and each icon's tag holds its row's item. On delete, the item leaves
 * the adapter and its name is appended to the list held by the hosting PersonalDetailsActivity.
 * getList gives a snapshot of the current items.
 */
package com.valderix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.activity.PersonalDetailsActivity;
import com.valderix.bo.SubSpeciality;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedSubSpecialityAdapter extends ArrayAdapter<SubSpeciality> implements View.OnClickListener {

    public SelectedSubSpecialityAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_selected_sub_speciality, parent, false);
            holder = new ViewHolder();
            holder.tvSelectedSubSpeciality = (TextView) convertView.findViewById(R.id.tvSelectedSubSpeciality);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        SubSpeciality item = getItem(position);
        if (item != null) {
            holder.tvSelectedSubSpeciality.setText(item.getName().toString());
            // The tag is refreshed on every bind, so a recycled row's icon always deletes the item
            // it currently shows.
            holder.ivDelete.setTag(item);
            holder.ivDelete.setOnClickListener(this);
        }

        return convertView;
    }

    /**
     * Copies the items into a new list in their current order, so later changes to the returned
     * list do not touch the adapter.
     */
    public List<SubSpeciality> getList() {

        List<SubSpeciality> mSubList = new ArrayList<>();
        int count = this.getCount();
        for (int i = 0; i < count; i++) {
            mSubList.add(this.getItem(i));
        }
        return mSubList;
    }

    static class ViewHolder {
        private TextView tvSelectedSubSpeciality;
        private ImageView ivDelete;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a PersonalDetailsActivity, or the cast throws
        // ClassCastException. The removed item's name is appended to that activity's
        // getmSubSpecialityNames() list.
        switch (v.getId()) {
            case R.id.ivDelete:
                if (v.getTag() != null) {
                    remove(((SubSpeciality) v.getTag()));
                    PersonalDetailsActivity personalDetailsActivity = ((PersonalDetailsActivity) getContext());
                    personalDetailsActivity.getmSubSpecialityNames().add(((SubSpeciality) v.getTag()).getName().toString());
                    this.notifyDataSetChanged();
                }
        }
    }
}
