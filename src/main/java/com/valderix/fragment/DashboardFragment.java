/*
 * Shows a dashboard of summary figures, charts and tables in three sections: a basic summary,
 * graphs that do not depend on a date range, and graphs for a chosen date range. When the view is
 * created, it sets a default range and redraws each section from JSON cached in AppPreferences.
 * Selecting the fragment fetches all three sections from the server, and the Go button refetches
 * only the date-range section. Responses arrive through onDataReceived (codes 2053, 2052 and 2054)
 * or onRequestCompleted (codes 1, 2 and 3). Both cache the verified JSON and then redraw the
 * matching section into fixed containers of baseView.
 */
package com.valderix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.control.BarChart;
import com.valderix.control.DoubleLineChart;
import com.valderix.control.DrawLineChart;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.object.BasicTabularData;
import com.valderix.object.GraphData;
import com.valderix.object.TimeDependentGraph;
import com.valderix.object.TimeIndependentGraphs;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends com.valderix.im4a.View.BaseFragment implements View.OnClickListener, AsyncHttpRequest.RequestListener, ApiDataReceiveCallback {

	/**
	 * Obtained from the activity in onCreate and used by onCreateView and getTextLayout instead of
	 * the inflater argument, so onCreate must run before either of them.
	 */
	private LayoutInflater mInflater = null;
	/**
	 * Root of the inflated dashboard layout. Every show method looks up its container here, so
	 * they can only run after onCreateView.
	 */
	private View baseView;
	/**
	 * Spinner for the date-range request, shown in place of the Go button while that request runs.
	 */
	private ProgressBar mBarDependent = null;
	/**
	 * Set to true only in onRequestCompleted. While it is false, each selection of the fragment
	 * fires all three requests again.
	 */
	private boolean hasRefreshedOnce;
	/**
	 * Each flag is set once its section's response has been cached and drawn.
	 */
	private boolean isBasicLoaded, isIndependentLoaded, isDependentLoaded;
	private Button mBtnGo;
	private EditText mEtStartDate, mEtEndDate;
	/**
	 * Bounds of the selected range. The picker listeners change only year, month and day, so the
	 * time of day set in onCreateView is kept.
	 */
	private Calendar mStart = Calendar.getInstance();
	private Calendar mEnd = Utils.getCalender();

	/**
	 * Copies the picked date into mStart and shows it in the start field. monthOfYear is
	 * zero-based like Calendar.MONTH, so it passes straight through.
	 */
	DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {

			mStart.set(Calendar.YEAR, year);
			mStart.set(Calendar.MONTH, monthOfYear);
			mStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			mEtStartDate.setText(Utils.getMMMddyyyy(mStart.getTime()));

		}
	};

	/**
	 * Same as startdate, but for mEnd and the end field.
	 */
	DatePickerDialog.OnDateSetListener enddate = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {

			mEnd.set(Calendar.YEAR, year);
			mEnd.set(Calendar.MONTH, monthOfYear);
			mEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			mEtEndDate.setText(Utils.getMMMddyyyy(mEnd.getTime()));

		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (null == mInflater) {
			mInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		}

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		baseView = mInflater.inflate(R.layout.fragment_dashboard, container, false);

			if (null != baseView) {

				mEtStartDate = ((EditText) baseView.findViewById(R.id.et_startDate));
				mEtEndDate = ((EditText) baseView.findViewById(R.id.et_endDate));
				mBarDependent = ((ProgressBar) baseView.findViewById(R.id.pb_loadingDG));
				mBtnGo = ((Button) baseView.findViewById(R.id.btn_go));

				// Moves the start to 01:00 of the day 14 days before now. For example, opened at
				// 15:30 on the 20th, it becomes the 6th at 01:00. Seconds keep their current
				// value.
				mStart.setTimeInMillis(System.currentTimeMillis());
				mStart.set(Calendar.HOUR_OF_DAY, 1);
				mStart.set(Calendar.MINUTE, 0);
				mStart.set(Calendar.MILLISECOND, 0);
				mStart.add(Calendar.DAY_OF_MONTH, -14);

				// Keeps the date Utils.getCalender returned and moves its clock late into that
				// day, so the range covers most of the end date.
				mEnd.set(Calendar.HOUR_OF_DAY, 23);
				mEnd.set(Calendar.MINUTE, 59);
				mEnd.set(Calendar.MILLISECOND, 99);
				
				mEtEndDate.setText(Utils.getMMMddyyyy(mEnd.getTime()));
				mEtStartDate.setText(Utils.getMMMddyyyy(mStart.getTime()));
				
				// One listener serves all three views, and onClick tells them apart by id.
				mBtnGo.setOnClickListener(this);
				mEtStartDate.setOnClickListener(this);
				mEtEndDate.setOnClickListener(this);

				// Each section is drawn from its cache inside its own try. A missing or malformed
				// cache leaves only that section empty until a response arrives, and the error is
				// ignored.
				try {
					showBasicGraphs(new JSONObject(AppPreferences.getBasicGraphData(getActivity())));
				} catch (Exception e) {
					/*do nothing*/
				}
				try {
					showIndependentGraphs(new JSONObject(AppPreferences.getIndependantGraphData(getActivity())));
				} catch (Exception e) {
					/*do nothing*/
				}
				try {
					showDependentGraphs(new JSONObject(AppPreferences.getDependantGraphData(getActivity())));
				} catch (Exception e) {
					/*do nothing*/
				}

			}
		
		return baseView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}
	/**
	 * Opens a picker preset to the current start; the startdate listener applies the choice.
	 */
	public void chooseStartDate()
	{
		new DatePickerDialog(getActivity(), startdate, mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH),mStart.get(Calendar.DAY_OF_MONTH)).show();
	}
	
	public void chooseEndDate()
	{
		// Opens a picker preset to the current end; the enddate listener applies the choice.
		new DatePickerDialog(getActivity(), enddate, mEnd.get(Calendar.YEAR), mEnd.get(Calendar.MONTH),mEnd.get(Calendar.DAY_OF_MONTH)).show();
	}


	/**
	 * Replaces the container's content with a line chart 150dp tall with 10dp margins on every
	 * side, then sets the title. removeAllViews stops repeated calls from stacking charts.
	 */
	void showCollection(GraphData collection)
	{
		DrawLineChart view=new DrawLineChart(getActivity(), collection);
		
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,Utils.dipToPix(getResources(),150));
		int margin=Utils.dipToPix(getActivity().getResources(), 10);
		params.setMargins(margin, margin, margin, margin);
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_collection);
		ll.removeAllViews();
		ll.addView(view,params);
		((TextView)baseView.findViewById(R.id.tv_colectionTitle)).setText(collection.getTitle());
	}
	void showOutstandingAmount(GraphData outstanding)
	{
		// Same layout as showCollection, but draws a bar chart.
		BarChart view=new BarChart(getActivity(), outstanding);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,Utils.dipToPix(getResources(),150));
		int margin=Utils.dipToPix(getActivity().getResources(), 10);
		params.setMargins(margin, margin, margin, margin);
		
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_osAmount);
		ll.removeAllViews();
		ll.addView(view,params);
		((TextView)baseView.findViewById(R.id.tv_osAmount)).setText(outstanding.getTitle());
	}
	void showDaysOutstanding(GraphData daysOutstanding)
	{
		// Same layout as showCollection, but draws a bar chart.
		BarChart view=new BarChart(getActivity(), daysOutstanding);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,Utils.dipToPix(getResources(),150));
		int margin=Utils.dipToPix(getResources(), 10);
		params.setMargins(margin, margin, margin, margin);
		
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_osDays);
		ll.removeAllViews();
		ll.addView(view,params);
		((TextView)baseView.findViewById(R.id.tv_osDays)).setText(daysOutstanding.getTitle());
	}
	void showCollectionPatient(GraphData graphData)
	{
		// Same layout as showCollection, but draws a bar chart.
		BarChart view=new BarChart(getActivity(), graphData);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,Utils.dipToPix(getResources(),150));
		int margin=Utils.dipToPix(getResources(), 10);
		params.setMargins(margin, margin, margin, margin);
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_collectionPatient);
		ll.removeAllViews();
		ll.addView(view,params);
		((TextView)baseView.findViewById(R.id.tv_collectionPatientTitle)).setText(graphData.getTitle());
	}
	/**
	 * Draws a line chart and a two-line chart into two containers. Both reuse one LayoutParams, so
	 * both are 150dp tall with 10dp margins.
	 */
	void showAppointments(GraphData appointmentsWeekDays, GraphData dailyAppointmentTrend)
	{
		DrawLineChart week=new DrawLineChart(getActivity(), appointmentsWeekDays);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,Utils.dipToPix(getResources(),150));
		int margin=Utils.dipToPix(getResources(), 10);
		params.setMargins(margin, margin, margin, margin);
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_appointmentsWeek);
		ll.removeAllViews();
		ll.addView(week,params);
		((TextView)baseView.findViewById(R.id.tv_appointmentWeekTitle)).setText(appointmentsWeekDays.getTitle());
		
		DoubleLineChart day=new DoubleLineChart(getActivity(),dailyAppointmentTrend);
		params.setMargins(margin, margin, margin, margin);
		ll=(LinearLayout) baseView.findViewById(R.id.ll_appointmentWeekDay);
		ll.removeAllViews();
		ll.addView(day,params);
		((TextView)baseView.findViewById(R.id.tv_appointmentWeekDayTitle)).setText(dailyAppointmentTrend.getTitle());
	}
	void showOutstanding(GraphData totoalOutstanding)
	{
		// Same layout as showCollection, but draws a two-line chart.
		DoubleLineChart view=new DoubleLineChart(getActivity(), totoalOutstanding);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,Utils.dipToPix(getResources(),150));
		int margin=Utils.dipToPix(getResources(), 10);
		params.setMargins(margin, margin, margin, margin);
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_osTotal);
		ll.removeAllViews();
		ll.addView(view,params);
		((TextView)baseView.findViewById(R.id.tv_osTotal)).setText(totoalOutstanding.getTitle());
		
	}
	/**
	 * Rebuilds the summary as four label/value rows. The two amounts go through
	 * Utils.getAmountFormated with an "Rs " prefix, and the two counts are shown as plain
	 * integers.
	 */
	void showSummary(int collection,int outstanding,int added,int treated)
	{
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_summary);
		ll.removeAllViews();
		ll.addView(getTextLayout("Collection", "Rs "+Utils.getAmountFormated(collection), Gravity.LEFT));
		ll.addView(getTextLayout("Total outstanding (as on today)", "Rs "+Utils.getAmountFormated(outstanding), Gravity.LEFT));
		ll.addView(getTextLayout("New patients added", "" +added, Gravity.LEFT));
		ll.addView(getTextLayout("Total patients treated", "" +treated, Gravity.LEFT));
	}
	void showTreatmentByVolume(BasicTabularData byVolume)
	{
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_treatmentVolume);
		ll.removeAllViews();
		((TextView)baseView.findViewById(R.id.tv_treatmentVolumeTitle)).setText(byVolume.getTitle());
		// The header row is bold and uses the axis labels as column titles.
		ll.addView(getTextLayout(byVolume.getxAxisLabel(), byVolume.getyAxisLabel(), Gravity.CENTER,true));
		ArrayList<BasicTabularData.TextSeries> series=byVolume.getSeries1();
		for(BasicTabularData.TextSeries textSeries:series)
		{
			
			// The cast truncates each value, so 12.9 is shown as 12.
			ll.addView(getTextLayout(textSeries.getName(), ""+(int)textSeries.getValue(), Gravity.CENTER));
		}
	}
	void showTreatmentByValue(BasicTabularData byValue)
	{
		LinearLayout ll=(LinearLayout) baseView.findViewById(R.id.ll_treatmentValue);
		ll.removeAllViews();
		((TextView)baseView.findViewById(R.id.tv_treatmentValueTitle)).setText(byValue.getTitle());
		ll.addView(getTextLayout(byValue.getxAxisLabel(), byValue.getyAxisLabel(), Gravity.CENTER,true));
		ArrayList<BasicTabularData.TextSeries> series=byValue.getSeries1();
		for(BasicTabularData.TextSeries textSeries:series)
		{
			
			// Truncates to int first, then formats as an amount, so 1500.75 is formatted from
			// 1500.
			ll.addView(getTextLayout(textSeries.getName(), Utils.getAmountFormated((int)textSeries.getValue()), Gravity.CENTER));
		}
		
	}
	
	
	/**
	 * Non-bold overload of the row builder.
	 */
	View getTextLayout(String lable,String value,int gravity)
	{
		return getTextLayout(lable,value,gravity,false);
	}
	/**
	 * Inflates one label/value row with no parent. Gravity applies only to the value text, and
	 * bold applies to both texts.
	 */
	View getTextLayout(String lable,String value,int gravity,boolean bold)
	{
		
		View view=mInflater.inflate(R.layout.textlayout, null);
		((TextView)view.findViewById(R.id.tv_lable)).setText(lable);
		((TextView)view.findViewById(R.id.tv_value)).setText(value);
		((TextView)view.findViewById(R.id.tv_value)).setGravity(gravity);
		if(bold)
		{
			((TextView)view.findViewById(R.id.tv_lable)).setTypeface(Typeface.DEFAULT_BOLD);
			((TextView)view.findViewById(R.id.tv_value)).setTypeface(Typeface.DEFAULT_BOLD);
		}
		return view;
	}

	/**
	 * Routes clicks by view id. Go fetches the date-range section only when the end is not before
	 * the start; otherwise it shows a toast asking for an end date.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == mEtStartDate.getId()) {
			chooseStartDate();
		} else if (id == mEtEndDate.getId()) {
			chooseEndDate();
		} else if (id == mBtnGo.getId()) {
			if (mEnd.before(mStart)) {
				Utils.showToast(getActivity(), String.format("Please select %s", getResources().getString(R.string.end_date)));
			} else {
				fetchDependant();
			}
		}
	}

	@Override
	public void onRequestCompleted(String response, int requestCode) {

		try {
			// Set before parsing, so even a response that fails verification stops the automatic
			// refetch.
			hasRefreshedOnce = true;
			JSONObject data = new JsonParser().verifyResponse(response);
			if (requestCode == 1) {
				//basic
				AppPreferences.setBasicGraphData(getActivity(), data.toString());

				isBasicLoaded = true;

				showBasicGraphs(data);
			} else if (requestCode == 2) {
				//independant
				AppPreferences.setIndependantGraphData(getActivity(), data.toString());

				isIndependentLoaded = true;
				showIndependentGraphs(data);
			} else if (requestCode == 3) {
				//dependant
				AppPreferences.setDependantGraphData(getActivity(), data.toString());
				// The spinner is hidden and Go is restored here only on success; onRequestError
				// does the same on failure.
				mBarDependent.setVisibility(View.INVISIBLE);
				mBtnGo.setVisibility(View.VISIBLE);
				isDependentLoaded = true;

				showDependentGraphs(data);
			}

		} catch (Exception e) {
			// Any exception ends up here. Charts drawn before the failure keep their new content,
			// and the rest keep their old content.
			e.printStackTrace();
		}

	}

	/**
	 * Reads four required int fields. A missing field throws JSONException before showSummary
	 * runs, so the summary is left unchanged.
	 */
	void showBasicGraphs(JSONObject data) throws JSONException {
		showSummary(
                data.getInt("currentCollection"),
                data.getInt("totalOutstanding"),
                data.getInt("patientsAdded"),
                data.getInt("patientsTreated"));
	}

	/**
	 * Draws four charts in order. An exception part way leaves the earlier charts updated and the
	 * later ones as before.
	 */
	void showIndependentGraphs(JSONObject data) throws JSONException {
		TimeIndependentGraphs independentGraphs = new TimeIndependentGraphs(data);
		showCollection(independentGraphs.getBilledPerMonth());
		showOutstanding(independentGraphs.getTotalOutstanding());
		showOutstandingAmount(independentGraphs.getOutstandingBalanceDue());
		showDaysOutstanding(independentGraphs.getOutstandingDays());
	}

	/**
	 * Draws the appointment charts, the two treatment tables and the billed chart in order, with
	 * the same partial-update behaviour on an exception.
	 */
	void showDependentGraphs(JSONObject data) throws JSONException {
		TimeDependentGraph dependentGraph = new TimeDependentGraph(data);
		showAppointments(dependentGraph.getAppointmentWeekDay(), dependentGraph.getDailyAppointmentsAndTrend());
		showTreatmentByVolume(dependentGraph.getTopTreatmentsByVolume());
		showTreatmentByValue(dependentGraph.getTopTreatmentsByValue());
		showCollectionPatient(dependentGraph.getBilledProfile());
	}

	@Override
	public void onRequestError(Exception e, int requestCode) {
		// Only request code 3 has loading UI, so only it needs the Go button restored.
		if (requestCode == 3) {
			// means dependent error
			mBarDependent.setVisibility(View.INVISIBLE);
			mBtnGo.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRequestStarted(int requestCode) {
			// Hides Go while the date-range request runs, so it cannot be pressed again until the
			// spinner clears.
			if (requestCode == 3) {
				// means dependent loading
				mBarDependent.setVisibility(View.VISIBLE);
				mBtnGo.setVisibility(View.INVISIBLE);
			}
	}

	/**
	 * Sends request 2053 with this fragment as listener, adding the stored clinic location id only
	 * when it is non-empty. onDataReceived matches this code.
	 */
	public void fetchBasic() {
		Map<String, String> extraInformationForApi = new ArrayMap<String, String>();

		if (!TextUtils.isEmpty(AppPreferences.getSelectedClinicLocationId(getActivity()))) {
			extraInformationForApi.put("clinicLocationId", AppPreferences.getSelectedClinicLocationId(getActivity()));
		}

		RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(
				2053);
		getOpenQuestionsBuilder.setExtraParameters(extraInformationForApi);
		((Valderix) getActivity().getApplication()).apiController.hitApi(getOpenQuestionsBuilder,this);

	}

	/**
	 * Same as fetchBasic but for request 2052, the range-independent graphs.
	 */
	public void fetchIndependent() {
		Map<String, String> extraInformationForApi = new ArrayMap<String, String>();
		if (!TextUtils.isEmpty(AppPreferences.getSelectedClinicLocationId(getActivity()))) {
			extraInformationForApi.put("clinicLocationId", AppPreferences.getSelectedClinicLocationId(getActivity()));
		}
		RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(
				2052);
		getOpenQuestionsBuilder.setExtraParameters(extraInformationForApi);
		((Valderix) getActivity().getApplication()).apiController.hitApi(getOpenQuestionsBuilder,this);

	}

	/**
	 * Adds the range bounds as epoch milliseconds in decimal strings and sends request 2054
	 * through hitDashBoardApi rather than hitApi.
	 */
	public void fetchDependant() {
		Map<String, String> extraInformationForApi = new ArrayMap<String, String>();
		if (!TextUtils.isEmpty(AppPreferences.getSelectedClinicLocationId(getActivity()))) {
			extraInformationForApi.put("clinicLocationId", AppPreferences.getSelectedClinicLocationId(getActivity()));
		}
		if ((mStart != null) && (mEnd != null)) {
			extraInformationForApi.put("start", mStart.getTimeInMillis() + "");
			extraInformationForApi.put("end", mEnd.getTimeInMillis() + "");
		}

		RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(
				2054);
		getOpenQuestionsBuilder.setExtraParameters(extraInformationForApi);
		((Valderix) getActivity().getApplication()).apiController.hitDashBoardApi(getOpenQuestionsBuilder,this);

	}

	/**
	 * Until onRequestCompleted has run once, each selection fires all three requests again.
	 */
	@Override
	protected void onFragmentSelectedByUser() {
		if (!hasRefreshedOnce) {
			fetchBasic();
			fetchIndependent();
			fetchDependant();
		}
	}


	/**
	 * Reports a screen view only when the fragment becomes visible while attached to an activity.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && getActivity() != null) {
			RavenUtils.trackScreenForLocalytics("DashBoard Screen");
		}
	}

	/**
	 * Errors reported here change nothing on screen.
	 */
	@Override
	public void onError(String errorMessage) {

	}

	/**
	 * Caches and draws like onRequestCompleted, but keyed by API request codes. It does not set
	 * hasRefreshedOnce, and unknown codes fall through the switch with no effect.
	 */
	@Override
	public void onDataReceived(String response, int requestCode) {
		try {
			JSONObject data = new JsonParser().verifyResponse(response);

			switch (requestCode) {
				case 2053:
					//basic
					AppPreferences.setBasicGraphData(getActivity(), data.toString());
					isBasicLoaded = true;
					showBasicGraphs(data);
					break;
				case 2052:
					AppPreferences.setIndependantGraphData(getActivity(), data.toString());
					isIndependentLoaded = true;
					showIndependentGraphs(data);
					break;
				case 2054:
					AppPreferences.setDependantGraphData(getActivity(), data.toString());
					mBarDependent.setVisibility(View.INVISIBLE);
					mBtnGo.setVisibility(View.VISIBLE);
					isDependentLoaded = true;

					showDependentGraphs(data);
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
