/*
 * Shows the stored medicine groups in a list and opens a details screen to add or edit one,
 * reloading the list when that screen returns RESULT_OK. onCreate binds views, sets up the action
 * bar, then loads data through a DBAdapter taken from the application's component. The list passed
 * to the adapter is kept and refilled in place on a good result, so notifyDataSetChanged makes the
 * adapter show the new rows.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.Valderix;
import com.valderix.adapter.MedicineGroupAdapter;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.database.DBAdapter;
import com.valderix.network.R;

import java.util.List;

public class MedicalGroupActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private DBAdapter dbAdapter;
	private List<MedicineGroupSRO> listMedicineGroup;
	private MedicineGroupAdapter medicineGroupAdapter;

	@BindView(R.id.listConsultants)
	ListView listConsultants;

	@BindView(R.id.button_add)
	Button buttonAdd;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicine_grp_list);
		// Binding must come before initView, because buttonAdd and listConsultants stay null until
		// it runs.
		ButterKnife.bind(this);
		initView();
		initActionbar();
		initData();
	}

	private void initView() {
		buttonAdd.setText("Add New Medicine Group");
		listConsultants.setOnItemClickListener(this);
	}

	private void initData() {
		// The cast requires the running application to be a Valderix; any other application class
		// throws ClassCastException.
		dbAdapter = ((Valderix) getApplication()).getComponent().dbAdapter();
		listMedicineGroup = dbAdapter.getAllMedicineGroup();
		// The adapter is given this same list object; onActivityResult changes its contents
		// instead of replacing it.
		medicineGroupAdapter = new MedicineGroupAdapter(listMedicineGroup);
		listConsultants.setAdapter(medicineGroupAdapter);	
		

	}
	
	private void initActionbar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Medicine Groups");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {

		// The action button opens an empty details screen for a new group; the back button closes
		// this screen.
		switch (view.getId()) {
		case R.id.basetab_button_action:
			Intent intent = new Intent(this, MedicineGroupDetailsActivity.class);
			startActivityForResult(intent, 0);
			break;

		case R.id.basetab_button_back:
			finish();
			break;

		default:
			break;
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow in the action bar behaves like the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		// The group is read from the tapped row's tag, not looked up by position, so a row tagged
		// with anything else throws ClassCastException.
		MedicineGroupSRO medicineGroup = (MedicineGroupSRO) view.getTag();
		Intent intent = new Intent(this, MedicineGroupDetailsActivity.class);
		// Passing the group as an extra requires MedicineGroupSRO to be Serializable or
		// Parcelable.
		intent.putExtra("medicine_group", medicineGroup);
		// Every launch uses request code 0, and onActivityResult does not check the code.
		startActivityForResult(intent, 0);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancel, leaves the current list as it is.
		if (resultCode == Activity.RESULT_OK) {
			// Clearing and refilling keeps the list instance that the adapter holds.
			listMedicineGroup.clear();
			listMedicineGroup.addAll(dbAdapter.getAllMedicineGroup());	
			medicineGroupAdapter.notifyDataSetChanged();
		}
	}

	@OnClick(R.id.button_add)
	void onAddClicked() {
		// No group extra is added, so the details screen opens without an existing group.
		Intent intent = new Intent(this, MedicineGroupDetailsActivity.class);
		startActivityForResult(intent, 0);
	}
}
