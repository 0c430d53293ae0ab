/*
 * Shows a full-screen dialog where the user picks a day from 1 to 7 in a grid of radio buttons,
 * then reports the choice to the host activity. newInstance stores a title and a count in the
 * arguments. onCreate fills the day list, and onCreateView reads the count, fills the info texts
 * and attaches ScheduleAdapter. selectedPosition is the zero-based choice shared by the adapter,
 * the text update and the accept handler, and each of them adds one to turn it into a day number.
 * Closing or accepting dismisses the dialog and calls back through OnUserDataEntered when the
 * attached activity implements it.
 */
package com.valderix.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.utils.ExpandableHeightGridView;

import java.util.ArrayList;

public class DialogScheduleDayView extends DialogFragment implements OnClickListener {
	/**
	 * Host captured in onAttach and cleared in onDetach; the click handlers cast it to
	 * OnUserDataEntered.
	 */
	Activity activity;
	/**
	 * Labels "1" to "7", filled once in onCreate; the adapter shows one grid cell per entry.
	 */
	private ArrayList<String> listDays = new ArrayList<String>();

	private GridView horizontalDayView;

	/**
	 * Zero-based index of the checked day; 3 preselects the cell labelled "4".
	 */
	int selectedPosition = 3;
	Button btnScheduleAccept;
	/**
	 * Callbacks the host activity implements to hear the result: onDataEntered receives the chosen
	 * day number as text, and onDialogClosed fires on the close control.
	 */
	public interface OnUserDataEntered {
		void onDataEntered(String data);
		void onDialogClosed();
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	@Override
	public void onDetach() {
		super.onDetach();
		activity = null;
	}

	RelativeLayout relativeCloseScheduleDialog;
	private LayoutInflater mInflater;
	private ScheduleAdapter scheduleAdapter;
	/**
	 * Count read from the arguments; the values 1, 2 and anything else each select different info
	 * and schedule texts.
	 */
	private int dataCount;
	TextView tvScheduleInfo, tvScheduleInfoPrimary,tvScheduleInfoSecondary;

	/**
	 * Values go into the arguments Bundle because the framework recreates fragments through the
	 * no-argument constructor, and the Bundle survives that.
	 */
	public static DialogScheduleDayView newInstance(String dialogTitle, int datacount) {
		DialogScheduleDayView frag = new DialogScheduleDayView();
		Bundle args = new Bundle();
		args.putString("dialogTitle", dialogTitle);
		args.putInt("dataCount", datacount);
		frag.setArguments(args);
		return frag;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflater is kept for ScheduleAdapter rows; getActivity() is non-null here because
		// onCreate runs after attach.
		mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		buildScheduleDayList();
	}
	private void buildScheduleDayList() {
		// Produces the strings "1" through "7", so list index i holds day i+1.
		for(int i=1;i<=7;i++){
			listDays.add(String.valueOf(i));
		}
	}
	@Override
	public void onStart() {
		if (getDialog() != null) { 
			// Set before super.onStart, which is where the dialog window is shown, so the
			// animation is already in place.
			getDialog().getWindow().getAttributes().windowAnimations = R.style.ScheduleDayDialogAnimation;
		}
		super.onStart();
	}
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {        
		View view = inflater.inflate(R.layout.layout_dialog_schedule_day_view, container);
		getArguments().getString("title", "Schedule Tip");
		// Defaults to 0 when absent, which falls into the last branch below.
		dataCount = getArguments().getInt("dataCount");
		relativeCloseScheduleDialog = (RelativeLayout)view.findViewById(R.id.realtive_close_scheduler);
		relativeCloseScheduleDialog.setOnClickListener(this);

		btnScheduleAccept = (Button)view.findViewById(R.id.btn_accept_schedule);
		btnScheduleAccept.setOnClickListener(this);

		tvScheduleInfo = (TextView)view.findViewById(R.id.tv_schedule_info);
		 
		tvScheduleInfoPrimary  =  (TextView)view.findViewById(R.id.tv_schedule_info_basic);
		// The second format argument adds a plural "s" only when the count exceeds 1: 3 gives (3,
		// "s") and 1 gives (1, "").
		tvScheduleInfoPrimary.setText(String.format(getActivity().getResources().getString(R.string.str_schedule_info_primary),dataCount,dataCount > 1 ? "s":""));
		tvScheduleInfoSecondary  = (TextView)view.findViewById(R.id.tv_schedule_info_basic2);
		// Secondary line: hidden for 1, a dedicated string for 2, otherwise formatted with the
		// count minus one, so a count of 4 inserts 3.
		if(dataCount == 2){
			tvScheduleInfoSecondary.setVisibility(View.VISIBLE);
			tvScheduleInfoSecondary.setText(getActivity().getResources().getString(R.string.str_schedule_info_secondary_two));	
		}else if(dataCount ==1){
			tvScheduleInfoSecondary.setVisibility(View.GONE);
		}else{
			tvScheduleInfoSecondary.setVisibility(View.VISIBLE);
			tvScheduleInfoSecondary.setText(String.format(getActivity().getResources().getString(R.string.str_schedule_info_secondary),dataCount - 1));
		}

		getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getDialog().getWindow();   
		// The window spans the whole screen and is painted with the dialog background colour.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		window.setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.dialog_window_background)));

		// Cast to ExpandableHeightGridView because setExpanded(true) is called on it next, so the
		// layout must hold that type under this id.
		horizontalDayView = (ExpandableHeightGridView)view.findViewById(R.id.hScrollView_day_view);
		((ExpandableHeightGridView)horizontalDayView).setExpanded(true);
		initDayList();
		// Fills the schedule text for the preselected day before first display, which is day 4 by
		// default.
		changeScheduleTextOnBasisOfChoice(selectedPosition+1);
		setStyle(DialogFragment.STYLE_NO_TITLE,R.style.ScheduleDayDialogStyle);
		return view;
	}
	private void initDayList() {
		// A fresh adapter over listDays replaces any earlier one each time the view is created.
		scheduleAdapter = new ScheduleAdapter();
		horizontalDayView.setAdapter(scheduleAdapter);
		scheduleAdapter.notifyDataSetChanged();
	}
	/**
	 * Takes a one-based day number. Days 1 and 7 have fixed phrases, and other days are formatted
	 * into a resource string; each case has a variant for a count of 2. Example: day 5 with a
	 * count of 3 uses the general string with "5".
	 */
	public void changeScheduleTextOnBasisOfChoice(int position){
		switch (position) {
		case 7:
			if(dataCount == 2)
				tvScheduleInfo.setText("7 days from today");
			else
			tvScheduleInfo.setText("Once a week.");
			break;

		case 1:
			if(dataCount == 2)
				tvScheduleInfo.setText("Tomorrow");
			else
			tvScheduleInfo.setText("Every other day");
			break;	
			
		default:
			if(dataCount == 2)
				tvScheduleInfo.setText(String.format(getResources().getString(R.string.str_schedule_day_position_two),String.valueOf(position)));
			else
			tvScheduleInfo.setText(String.format(getResources().getString(R.string.str_schedule_day_position),String.valueOf(position)));
			break;
		}
	}
	private class ScheduleAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return listDays.size();
		}

		@Override
		public Object getItem(int position) {
			return listDays.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder holder;

			// Recycled rows reuse the holder stored in their tag, which avoids repeating the
			// findViewById lookups.
			if (v == null) {
				holder = new ViewHolder();
				v = mInflater.inflate(R.layout.tv_schedule_day_item, null);
				holder.dayValue = (TextView) v.findViewById(R.id.tv_schedule_day_value);
				holder.rButtondaySchedule = (RadioButton)v.findViewById(R.id.radio_day_schedule);
				v.setTag(holder);
			}else{
				holder = (ViewHolder)v.getTag();
			}

			String data = listDays.get(position);
			// The row index travels on the radio button's tag, so the click handler knows which
			// day was picked.
			holder.rButtondaySchedule.setTag(position);
			holder.dayValue.setText(data);
			// Checked state is recomputed on every bind because a recycled row may still show an
			// earlier check.
			holder.rButtondaySchedule.setChecked(position == selectedPosition);
			holder.rButtondaySchedule.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only one day can be selected: after the index changes, refreshing the grid
					// rebinds every row and unchecks all the others.
					selectedPosition = (Integer) v.getTag();
					notifyDataSetInvalidated();
					notifyDataSetChanged();
					// Adding one converts the index to the day number shown, so index 0 becomes
					// day 1.
					changeScheduleTextOnBasisOfChoice(selectedPosition+1);
				}
			});
			return v;
		}

		class ViewHolder{
			TextView dayValue;
			RadioButton rButtondaySchedule;
		}
	}
	@Override
	public void onClick(View v) {
		// Dismisses first, then notifies; if the host does not implement OnUserDataEntered, the
		// result is only a logged ClassCastException.
		if (v.getId() == relativeCloseScheduleDialog.getId()) {
			getDialog().dismiss();
			try {
				((OnUserDataEntered)activity).onDialogClosed();
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}else if(v.getId() == btnScheduleAccept.getId()){
			getDialog().dismiss();
			// The reported value is the day number, so index 3 is sent as "4".
			try {

				((OnUserDataEntered)activity).onDataEntered(String.valueOf(selectedPosition+1));
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
	}
}
