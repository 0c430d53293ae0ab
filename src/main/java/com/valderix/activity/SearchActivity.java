/*
 * Lets the caller pick one patient, one medicine or medicine group, or one consultant from a
 * searchable list, with the mode chosen by the "search" string in the launching intent's extras.
 * onCreate reads the extras, init loads the matching data from the database adapter, and initView
 * wires the list adapter, text watcher and item click listener for that mode. Typing re-filters
 * the list: patients by a fresh database query, medicines and consultants through their adapters'
 * filters. A tapped row is returned as a Parcelable in the result intent with RESULT_OK, and the
 * activity finishes.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.LongSparseArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.adapter.MedicineBaseAdapter;
import com.valderix.adapter.SearchPatientAdapter;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.MedicineBase;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.R;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends Activity {

	private DBAdapter mDBAdapter;
	private EditText mEtSearch;
	private ArrayAdapter<ConsultantSRO> mConsultantAdapter;
	private SearchPatientAdapter mSearchPatientAdapter;
	private List<PatientSRO> mPatientSROList;
	private MedicineBaseAdapter mMedicineBaseAdapter;
	private List<ConsultantSRO> mConsultantSearchSROsList;
	/**
	 * Consultants keyed by id, built in init from the full database list; the click listener
	 * resolves tapped rows through it.
	 */
	private LongSparseArray<ConsultantSRO> consultantSROLongSparseArray;
	/**
	 * Set only from the "search" extra and compared case-insensitively against the three mode
	 * names.
	 */
	private String mSearchString;
	/**
	 * Ids of consultants the caller has already chosen; initView hides them and the click listener
	 * rejects them.
	 */
	private List<Long> mSelectedConsultants;

	/**
	 * Runs a new database query on every keystroke instead of filtering the adapter's current
	 * contents.
	 */
	private TextWatcher patientTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The adapter exists only in patient mode, so this guard skips the query in the other
			// modes.
			if (mSearchPatientAdapter != null) {
				// The query result also replaces mPatientSROList; a null result leaves the list
				// empty after clear().
				mPatientSROList = mDBAdapter.filterPatient(s.toString());
				mSearchPatientAdapter.clear();
				if (mPatientSROList != null) {
					for (PatientSRO patientSRO : mPatientSROList) {
						mSearchPatientAdapter.add(patientSRO);
					}
				}
				mSearchPatientAdapter.notifyDataSetChanged();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	private TextWatcher medicineTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// The adapter's filter does the matching, so the rules for which medicines and groups
			// match live in MedicineBaseAdapter.
			mMedicineBaseAdapter.getFilter().filter(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private TextWatcher consultantTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// ArrayAdapter's built-in filter matches against each item's toString(), so what a
			// consultant search matches depends on ConsultantSRO.toString(), not on the name that
			// getView shows.
			mConsultantAdapter.getFilter().filter(s.toString());
			mConsultantAdapter.notifyDataSetChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	private AdapterView.OnItemClickListener patientListItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// The position refers to the adapter's current rows, so after filtering it still maps
			// to the row that was tapped.
			PatientSRO patientSRO = mSearchPatientAdapter
					.getItem(position);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putParcelable("patientSRO",patientSRO);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			Utils.hideKeyboard(mEtSearch,SearchActivity.this);
		}
	};

	private AdapterView.OnItemClickListener medicineListItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			MedicineBase medicineBase = mMedicineBaseAdapter.getItem(position);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The cast requires every MedicineBase in the list, groups and medicines alike, to be
			// Parcelable; otherwise it throws ClassCastException here.
			bundle.putParcelable("medicineBase", (Parcelable) medicineBase);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			Utils.hideKeyboard(mEtSearch,SearchActivity.this);
		}
	};


	private AdapterView.OnItemClickListener consultantListItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// The id lookup returns the instance stored in the sparse array; if two consultants
			// share an id, the later one appended wins, so that is the object returned.
			ConsultantSRO consultantSRO = consultantSROLongSparseArray.get(mConsultantAdapter.getItem(position).getId());
			// A consultant already in the caller's selection is not returned; a centred toast
			// shows and the screen stays open.
			if(mSelectedConsultants!=null && mSelectedConsultants.contains(consultantSRO.getId())) {
				Toast toast = Toast.makeText(SearchActivity.this, "Item already selected.", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("consultantSRO",consultantSRO);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
				Utils.hideKeyboard(mEtSearch,SearchActivity.this);
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One layout serves all three modes; only the hint and the wiring differ.
		setContentView(R.layout.activity_search_patient);
		// getBundleData must run first because init and initView both branch on mSearchString, and
		// init must precede initView because initView hands the adapters built in init to the
		// list.
		getBundleData();
		init();
		initView();
	}

	private void init() {
		// With no mode given, nothing is loaded and no adapter is created.
		if (StringUtils.isNotEmpty(mSearchString)) {
			mDBAdapter = ((Valderix) getApplication()).getComponent().dbAdapter();

			if (mSearchString.equalsIgnoreCase("searchPatient")) {
				mPatientSROList = mDBAdapter.getPatientList();
				mSearchPatientAdapter = new SearchPatientAdapter(this);
				if (mPatientSROList != null) {
					for (PatientSRO patientSRO : mPatientSROList) {
						// Ids are compared as strings, and any patient whose id is "-1" is left
						// out of the initial list.
						if (!patientSRO.getId().equals("-1")) {
							mSearchPatientAdapter.add(patientSRO);
						}
					}
				}
			} else if (mSearchString.equalsIgnoreCase("searchMedicine")) {
				List<MedicineSRO> mMedicineSearchSROsList = mDBAdapter.getSearchMedicineSROList();
				List<MedicineGroupSRO> mMedicineGroupList = mDBAdapter.getAllMedicineGroup();
				List<MedicineBase> mListMedicineBase = new ArrayList<>();
				// Groups are added before medicines, so they come first in the adapter's list.
				mListMedicineBase.addAll(mMedicineGroupList);
				mListMedicineBase.addAll(mMedicineSearchSROsList);
				mMedicineBaseAdapter = new MedicineBaseAdapter(this, mListMedicineBase);
			} else if(mSearchString.equalsIgnoreCase("searchConsultant")) {
				mConsultantSearchSROsList = mDBAdapter.getSearchConsultantSROList();

				// Filled from the unpruned list, so it still holds consultants that initView later
				// removes from the visible list.
				consultantSROLongSparseArray = new LongSparseArray<>();
				if (mConsultantSearchSROsList != null) {
					for (ConsultantSRO consultantSRO : mConsultantSearchSROsList) {
						consultantSROLongSparseArray.append(consultantSRO.getId(),consultantSRO);
					}
				}
			}
		}
	}

	private void initView(){
		ListView mSearchListView = (ListView) findViewById(R.id.list_content);
		mEtSearch = (EditText) findViewById(R.id.et_search);
		if (mSearchString.equalsIgnoreCase("searchPatient")) {
			mSearchListView.setAdapter(mSearchPatientAdapter);
			mSearchListView.setOnItemClickListener(patientListItemClickListener);
			mEtSearch.addTextChangedListener(patientTextWatcher);
		} else if (mSearchString.equalsIgnoreCase("searchMedicine")) {
			mEtSearch.setHint("Search medicine by keyword");
			mSearchListView.setOnItemClickListener(medicineListItemClickListener);
			mSearchListView.setAdapter(mMedicineBaseAdapter);
			mEtSearch.addTextChangedListener(medicineTextWatcher);
		} else if(mSearchString.equalsIgnoreCase("searchConsultant")) {
			mEtSearch.setHint("Search consultant by keyword");
			// If the database returned no list, no adapter, listener or watcher is attached and
			// the list stays empty.
			if (mConsultantSearchSROsList != null) {
				if(mSelectedConsultants!=null) {
					// Removing through the iterator avoids ConcurrentModificationException. It
					// prunes the loaded list in place before the adapter is built.
					for (Iterator<ConsultantSRO> it = mConsultantSearchSROsList.iterator(); it.hasNext();) {
						if (mSelectedConsultants.contains(it.next().getId())) {
							it.remove();
						}
					}
				}
				// simple_list_item_2 gives two text rows; text1 is named as the field ArrayAdapter
				// fills, and getView then overwrites it.
				mConsultantAdapter = new ArrayAdapter<ConsultantSRO>(this,
						android.R.layout.simple_list_item_2, android.R.id.text1,
						mConsultantSearchSROsList) {

					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						// super.getView reuses convertView when possible and puts toString() into
						// text1 before the name replaces it.
						View view = super.getView(position, convertView, parent);

						ConsultantSRO consultantSRO = getItem(position);

						TextView textView = (TextView) view.findViewById(android.R.id.text1);
						textView.setText(consultantSRO.getName());
						TextView tvPhone = (TextView) view.findViewById(android.R.id.text2);
						// TextUtils.isEmpty treats null and "" alike, so a consultant without a
						// mobile number gets a single-line row.
						if (!TextUtils.isEmpty(consultantSRO.getMobile())) {
							tvPhone.setVisibility(View.VISIBLE);
							tvPhone.setText(consultantSRO.getMobile());
						} else {
							// Both branches set visibility because recycled rows keep whatever
							// state the previous consultant left.
							tvPhone.setVisibility(View.GONE);
						}

						textView.setTag(consultantSRO);
						return view;
					}
				};
				mSearchListView.setOnItemClickListener(consultantListItemClickListener);
				mSearchListView.setAdapter(mConsultantAdapter);
				mEtSearch.addTextChangedListener(consultantTextWatcher);
			}
		}
	}

	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		// With no extras both fields stay null; a null mSelectedConsultants means nothing is
		// hidden or rejected.
		if (bundle != null) {
			if (bundle.containsKey("search")) {
				mSearchString = bundle.getString("search");
			}
			if(bundle.containsKey("selectedConsultants")) {
				// The cast is unchecked, so the caller must store a List of Long ids under this
				// key for the contains() checks to match consultant ids.
				mSelectedConsultants = (List<Long>) bundle.get("selectedConsultants");
			}
		}
	}
}
