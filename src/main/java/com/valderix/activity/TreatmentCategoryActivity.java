/*
 * Shows a sectioned list of treatment services, grouped by category and loaded from the database
 * through JsonParser. Services are pre-selected when they match a performed service or an assigned
 * item passed in the launching intent. Tapping an unselected service row opens
 * TreatmentDescriptionActivity for result 100, and onActivityResult writes the returned item
 * values, price and consultant details into the row stored in mSelectedPostion. Tapping a selected
 * row deselects it and clears its values. The add button gathers every selected row into result
 * extras that use the same keys read in onCreate, then finishes with RESULT_OK.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.JsonParser;
import com.valderix.network.R;
import com.valderix.object.MasterCategorySRO;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.object.ServiceItemDetailSRO;
import com.valderix.object.ServiceSRO;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;

public class TreatmentCategoryActivity extends Activity implements View.OnClickListener {
	View mBtnAdd, mBtnBack;
	ListView mLvCategory;
	Context mContext;
	DBAdapter db = null;
	/**
	 * Index into the adapter's mData of the row whose description screen is open; -1 means none,
	 * and onActivityResult ignores results while it is -1.
	 */
	int mSelectedPostion = -1;

	SectionCategoryAdapter categoryAdapter = null;
	/**
	 * Maps a service code to a price string. It is filled from the intent and from results, takes
	 * precedence over the service's own price, and is sent back on add.
	 */
	Map<String, String> mServicePrice = new HashMap<String, String>();
	ArrayList<ServiceSRO> performedServices = new ArrayList<>();
	/**
	 * Holds the most recent "eyeprsctntext" result extra; getDesctiption uses it for every
	 * eyeprsctn item of every service.
	 */
	String eyeprsctnText ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		db = ((Valderix) getApplication()).getComponent().dbAdapter();

		setContentView(R.layout.layout_treatment_category);

		((TextView) findViewById(R.id.basetab_textview_header))
				.setText(getResources().getString(R.string.new_treatment));

		mBtnAdd = findViewById(R.id.basetab_button_add);
		mBtnAdd.setVisibility(View.VISIBLE);
		mBtnAdd.setOnClickListener(this);

		mBtnBack = findViewById(R.id.basetab_button_back);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);

		mLvCategory = (ListView) findViewById(R.id.lv_treament_category);
		// Opens the description screen with no extras and no request code; row and checkbox taps
		// are handled separately by the listeners set in getView.
		mLvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(
						mContext,
						TreatmentDescriptionActivity.class);
				startActivity(intent);
			}
		});
		categoryAdapter = new SectionCategoryAdapter(mContext);
		ArrayList<ServiceItemDetailSRO> itemSROs = getIntent().getParcelableArrayListExtra("assignedServices");
		ArrayList<String> prices = getIntent().getStringArrayListExtra("servicePrices");
		performedServices = getIntent().getParcelableArrayListExtra("performedServices");
		// Each entry must have the form "code:price" and prices must be non-null; for example,
		// "S12:1500" maps "S12" to "1500". An entry without a colon makes tmp[1] throw.
		for (String s : prices) {
			String[] tmp = s.split(":");
			mServicePrice.put(tmp[0], tmp[1]);
		}
		// Mark master services that were already performed
		if(performedServices.size()!=0) {
			try {
				Set<String> alreadyAddedServices = new HashSet<String>();
				ArrayList<MasterCategorySRO> categorySRO = JsonParser
						.getTreatmentMaster(db);

				for (MasterCategorySRO masterCategorySRO : categorySRO) {
					ArrayList<MasterServiceSRO> serviceSROs = masterCategorySRO
							.getMasterServiceSROs();

					for (MasterServiceSRO serviceSRO : serviceSROs) {
						for (ServiceSRO performedServiceSRO : performedServices) {
							if (serviceSRO.getCode().equals(
									performedServiceSRO.getCode())) {
								if (!alreadyAddedServices.contains(serviceSRO
										.getCode())) {
									serviceSRO.isSelected = true;
									alreadyAddedServices.add(serviceSRO
											.getCode());
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The second pass builds the adapter: one separator per category, with id "-1" and the
		// category name, followed by that category's services in order.
		try {
			ArrayList<MasterCategorySRO> categorySRO = JsonParser
					.getTreatmentMaster(db);

			for (MasterCategorySRO masterCategorySRO: categorySRO) {
				categoryAdapter.addSeparatorItem(
						new MasterServiceSRO("-1", masterCategorySRO.getName()));
				ArrayList<MasterServiceSRO> serviceSROs =
						masterCategorySRO.getMasterServiceSROs();
				for (MasterServiceSRO serviceSRO : serviceSROs) {
					ArrayList<MasterServiceItemDetailSRO> masterItemSROs =
							serviceSRO.getServiceItemDetailSROs();
					// Master services that were already performed are marked selected.
					for (ServiceSRO performedServiceSRO : performedServices) {
						if (serviceSRO.getCode().equals(performedServiceSRO.getCode())) {
							serviceSRO.isSelected = true;
						}
					}

					for (MasterServiceItemDetailSRO masterItemSRO : masterItemSROs) {
						for (ServiceItemDetailSRO itemSRO : itemSROs) {
							// An assigned item matches a master item only when category, service
							// and item ids are all equal; the match selects the service and copies
							// the assigned values into the master item.
							if (masterItemSRO.getCategoryId().equals(itemSRO.getCategoryId()) &&
									masterItemSRO.getServiceId().equals(itemSRO.getServiceSROId()) &&
									masterItemSRO.getServiceItemId().equals(itemSRO.getServiceItemId())) {
								serviceSRO.isSelected = true;
								masterItemSRO.setValue(itemSRO.getValues());
							}
						}
					}
					categoryAdapter.addItem(serviceSRO);
				}
			}
		} catch (JSONException error) {
			error.printStackTrace();
		}

		// The adapter is attached only after all rows are appended.
		mLvCategory.setAdapter(categoryAdapter);
	}

	@Override
	public void onClick(View v) {
		// Back finishes without setting a result, so the caller gets no data.
		if (v.getId() == mBtnBack.getId()) {
			finish();
		} else if (v.getId() == mBtnAdd.getId()) {
			// performedServices is rebuilt from scratch using only the rows selected now.
			performedServices.clear();
			ArrayList<ServiceItemDetailSRO> itemSROs = new ArrayList<>();
			ArrayList<MasterServiceSRO> masterServiceSROs = new ArrayList<>();
			for(int i=0; i<categoryAdapter.mData.size();i++) {
				MasterServiceSRO service = categoryAdapter.mData.get(i);
				if (service.isSelected) {
					masterServiceSROs.add(service);
					ServiceSRO serviceSRO = db
							.getServiceSROByCode(service.getCode());
					ArrayList<MasterServiceItemDetailSRO> serviceItem = service
							.getServiceItemDetailSROs();

					// A service with detail items adds one ServiceItemDetailSRO per item and is
					// left out of performedServices. A service without items goes into
					// performedServices, taken from the database by code or built from the master
					// service, and adds a single item built from the service.
					if (serviceItem.size() > 0) {
						for (MasterServiceItemDetailSRO masterServiceItemDetailSRO : serviceItem) {
							itemSROs.add(new ServiceItemDetailSRO(
									masterServiceItemDetailSRO));
						}
					} else {

						if (serviceSRO == null) {
							serviceSRO = new ServiceSRO(service);
						}
						performedServices.add(serviceSRO);
						itemSROs.add(new ServiceItemDetailSRO(
								service));
					}
				}
			}

			Intent data = new Intent();
			data.putParcelableArrayListExtra("performedServices",
					performedServices);
			data.putParcelableArrayListExtra("assignedServices", itemSROs);
			// Prices are written back in the same "code:price" form that onCreate splits.
			ArrayList<String> prices = new ArrayList<String>();
			for (Map.Entry<String, String> entry : mServicePrice.entrySet()) {
				prices.add(String.format("%s:%s", entry.getKey(),
						entry.getValue()));
			}
			data.putStringArrayListExtra("servicePrices", prices);
			Bundle bundle = new Bundle();
			// The selected master services also travel under "serviceSRO" in a separate bundle.
			bundle.putSerializable("serviceSRO", masterServiceSROs);
			data.putExtras(bundle);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Holds separators and services in one flat list; mSeparatorsSet records the indexes of
	 * separators so they get view type 1.
	 */
	private class SectionCategoryAdapter extends BaseAdapter {

		private ArrayList<MasterServiceSRO> mData = new ArrayList<MasterServiceSRO>();
		private TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();
		LayoutInflater inflater;

		public SectionCategoryAdapter(Context context) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void addItem(MasterServiceSRO item) {
			mData.add(item);
			notifyDataSetChanged();
		}

				public void addSeparatorItem(final MasterServiceSRO item) {
			mData.add(item);
			// save separator position
			mSeparatorsSet.add(mData.size() - 1);
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType(int position) {
			return mSeparatorsSet.contains(position) ? 1 : 0;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public MasterServiceSRO getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Header rows fill only tvCategory; the other fields stay null.
		 */
		class ViewHolder {
			TextView tvCategory;
			TextView tvDescrption;
			CheckBox cbCategory;
			RelativeLayout rlContainer;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			int type = getItemViewType(position);
			// Listeners are attached only when a view is inflated. They read the row index from
			// the view tag, which is reset on every bind, because a recycled view can show a
			// different row.
			if (convertView == null) {
				holder = new ViewHolder();
				switch (type) {
				case 0:
					convertView = inflater.inflate(
							R.layout.row_treatment_category, null);
					holder.tvCategory = convertView
							.findViewById(R.id.row_treatment_category_tv_name);
					holder.cbCategory = convertView
							.findViewById(R.id.row_treatment_category_cb_check);
					holder.rlContainer = convertView
							.findViewById(R.id.row_treatment_category_rl_container);
					holder.tvDescrption = convertView
							.findViewById(R.id.row_treatment_category_tv_desctiption);

					// A tap on a selected row deselects it, blanks its item values and clears the
					// cached description. Otherwise it records the row and opens the description
					// screen with service id, category id and price, where the mServicePrice entry
					// wins over the service price.
					holder.rlContainer.setOnClickListener(v-> {

						int position1 = Integer.parseInt(v.getTag().toString());

						if (mData.get(position1).isSelected) {
							mData.get(position1).isSelected = false;
							for (MasterServiceItemDetailSRO sro : mData.get(position1)
									.getServiceItemDetailSROs()) {
								sro.setValue("");
							}
							mData.get(position1).description = "";
							notifyDataSetChanged();
							return;
						}
						mSelectedPostion = position1;
						Intent intent = new Intent(mContext,
								TreatmentDescriptionActivity.class);
						intent.putExtra("serviceId", mData.get(position1).getId());
						intent.putExtra("categoryId", mData.get(position1).getCategoryID());
						if (mServicePrice.containsKey(mData.get(position1)
								.getCode())) {
							intent.putExtra("price", mServicePrice.get(mData
									.get(position1).getCode()));
						} else {
							intent.putExtra("price", mData.get(position1)
									.getPrice());
						}
						startActivityForResult(intent, 100);
					});



					holder.cbCategory.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							((CheckBox) v).setChecked(false);
							int position = Integer.parseInt(v.getTag()
									.toString());
							if (mData.get(position).isSelected) {
								mData.get(position).isSelected = false;
								for (MasterServiceItemDetailSRO sro : mData
										.get(position).getServiceItemDetailSROs()) {
									sro.setValue("");
								}
								mData.get(position).description = "";
								notifyDataSetChanged();
								return;
							}
							mSelectedPostion = position;
							Intent intent = new Intent(mContext,
									TreatmentDescriptionActivity.class);
							intent.putExtra("serviceId",
									mData.get(position).getId());
							intent.putExtra("categoryId",
									mData.get(position).getCategoryID());
							if (mServicePrice.containsKey(mData.get(position)
									.getCode())) {
								intent.putExtra(
										"price",
										mServicePrice.get(mData.get(position)
												.getCode()));
							} else {
								intent.putExtra("price",
										mData.get(position).getPrice());
							}
							startActivityForResult(intent, 100);
						}
					});
					break;
				case 1:
					convertView = inflater.inflate(R.layout.row_header, null);
					holder.tvCategory = convertView
							.findViewById(R.id.row_header_tv_desctiption);
					break;
				default:
					break;
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			MasterServiceSRO serviceSRO = mData.get(position);
			switch (type) {
			case 0:
				holder.rlContainer.setTag(position);
				holder.cbCategory.setTag(position);
				holder.tvCategory.setText(serviceSRO.getName());
				holder.cbCategory.setChecked(serviceSRO.isSelected);
				if (serviceSRO.isSelected) {
					// The description is cached on the service, and an empty value forces a
					// rebuild; deselecting clears it for this reason.
					if (serviceSRO.description.equals("")) {
						serviceSRO.description = getDesctiption(serviceSRO);
					}
					holder.tvDescrption.setText(serviceSRO.description);
					holder.tvDescrption.setVisibility(View.VISIBLE);
				} else {
					holder.tvDescrption.setText("");
					holder.tvDescrption.setVisibility(View.GONE);
				}

				break;
			case 1:
				holder.tvCategory.setText(serviceSRO.getName());
				break;
			}
			return convertView;

		}

	}

	/**
	 * Builds a summary for a selected row. For example, price "1500" with a tooth item
	 * "11,12,13,14" and another item "X" gives "Rs " + formatted 1500 + " | Tooth: 11,12,13... |
	 * X". The price must parse as an int.
	 */
	String getDesctiption(MasterServiceSRO serviceSRO) {
		String others = "";
		String tooth = "";
		String amount = "Rs "
				+ Utils.getAmountFormated(Integer.parseInt(serviceSRO.getPrice()));
		if (mServicePrice.containsKey(serviceSRO.getCode())) {
			amount = "Rs "
					+ Utils.getAmountFormated(Integer.parseInt(mServicePrice.get(serviceSRO
							.getCode())));
		}
		for (MasterServiceItemDetailSRO itemSRO : serviceSRO
				.getServiceItemDetailSROs()) {
			// Only the last tooth item is kept; values longer than 8 characters are cut to 8 and
			// followed by "...".
			if (itemSRO.getDisplayType().equals("tooth")) {
				tooth = itemSRO.getValue();
				int len = tooth.length();
				if (len > 8) {
					tooth = tooth.substring(0, 8) + "...";
				} else {
					tooth = tooth.substring(0, len);
				}
			} else if ("eyeprsctn".equalsIgnoreCase(itemSRO.getDisplayType())) {
					others = others + " | " + eyeprsctnText;
			} else {
				others = others + " | " + itemSRO.getValue();
			}
		}
		if (tooth.equals("")) {
			return amount + others;
		}
		return amount + " | Tooth: " + tooth + others;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only results from the description screen that return RESULT_OK while a row is
		// pending.
		if (requestCode == 100 && resultCode == RESULT_OK
				&& mSelectedPostion != -1) {

			// Each value has the form "itemId|value"; for example, "7|11,12" sets the item whose
			// id equals "7", ignoring case, to "11,12". An entry without "|" makes substring
			// throw.
			String[] values = data.getStringArrayExtra("values");
			MasterServiceSRO serviceSRO = categoryAdapter.mData
					.get(mSelectedPostion);
			serviceSRO.isSelected = true;

			mServicePrice.put(serviceSRO.getCode(),
					data.getStringExtra("price"));
			serviceSRO.setPrice(data.getStringExtra("price"));
			for (String value : values) {
				String itemId = value.substring(0, value.indexOf("|"));
				for (MasterServiceItemDetailSRO itemSRO : serviceSRO
						.getServiceItemDetailSROs()) {
					if (itemId.equalsIgnoreCase(itemSRO.getServiceItemId())) {
						itemSRO.setValue(value.substring(
								value.indexOf("|") + 1));
						// The shared text is replaced whenever any returned item matches, whatever
						// that item's display type.
						eyeprsctnText = data.getStringExtra("eyeprsctntext");
					}
				}
			}
			// Consultant fields are copied only when their extras are present, so missing extras
			// keep the previous values.
			if (data != null) {

				if (data.hasExtra("consultantID")) {
					serviceSRO.setConsultantID(data.getStringExtra("consultantID"));
				}
				if (data.hasExtra("share")) {
					serviceSRO.setConsultantCut(data.getStringExtra("share"));
				}
				if (data.hasExtra("amountType")) {
					serviceSRO.setConsultantCutType(data.getStringExtra("amountType"));
				}
				if (data.hasExtra("discount")) {
					serviceSRO.setConsultantDiscount(data.getStringExtra("discount"));
				}
			}
			// Clearing the position makes later stray results ignored, and invalidation redraws
			// every row with the new selection.
			mSelectedPostion = -1;
			categoryAdapter.notifyDataSetInvalidated();

		}
	}
}
