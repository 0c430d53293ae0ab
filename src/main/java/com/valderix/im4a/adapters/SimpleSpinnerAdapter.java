/*
 * Supplies spinner rows from a list of strings kept in mList rather than in ArrayAdapter's own
 * storage. The closed view reuses an inflated layout through a tag holder, while each drop-down
 * row is a new TextView. Both draw the first entry grey and the rest black.
 */
package com.valderix.im4a.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valderix.im4a.R;

import java.util.ArrayList;

public class SimpleSpinnerAdapter extends ArrayAdapter<String> {
	private Context mContext;

	private LayoutInflater mLayoutInflater;
	ArrayList<String> mList;

	public SimpleSpinnerAdapter(Context context, ArrayList<String> list) {
		// No items are passed to super, so ArrayAdapter's own data stays empty; getCount and both
		// views read mList instead.
		super(context, R.layout.additional_info_spinner_item);
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.additional_info_spinner_item, parent, false);
			// The holder caches the TextView lookup, so a recycled convertView skips findViewById.
			convertView.setTag(new SpinnerHolderHolder(convertView));
		}

		SpinnerHolderHolder holder = (SpinnerHolderHolder) convertView.getTag();
		holder.mTxvPackageName.setText(mList.get(position));
		if (position == 0) {
			holder.mTxvPackageName.setTextColor((Color.GRAY));
		} else {
			holder.mTxvPackageName.setTextColor((Color.BLACK));
		}

		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// A fresh TextView is built on every call and convertView is ignored; the black color set
		// below is replaced by the position check that follows it.
		TextView view = new TextView(mContext);

		view.setText(mList.get(position));
		view.setTextColor(getContext().getResources().getColor(android.R.color.black));
		view.setTextSize(15);
		view.setSingleLine(true);
		view.setPadding(
				(int) getContext().getResources().getDimension(R.dimen.padding_large),
				(int) getContext().getResources().getDimension(R.dimen.margin_eight),
				(int) getContext().getResources().getDimension(R.dimen.padding_large),
				(int) getContext().getResources().getDimension(R.dimen.margin_eight));

		if (position == 0) {
			view.setTextColor((Color.GRAY));
		} else {
			view.setTextColor((Color.BLACK));
		}

		return view;
	}

	static class SpinnerHolderHolder {
		TextView mTxvPackageName;

		SpinnerHolderHolder(View parentView) {
			mTxvPackageName = (TextView) parentView.findViewById(R.id.txtVw_spinner);
		}
	}
}
