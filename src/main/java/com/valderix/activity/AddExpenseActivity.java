package com.valderix.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.bo.ClinicExpenseSRO;
import com.valderix.bo.ClinicExpenseTypeSRO;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Adds a clinic expense (clinicExpense/add), or edits the one passed as "clinicExpenseSRO"
 * (clinicExpense/edit). The expense types are the editable ones stored locally.
 */
public class AddExpenseActivity extends BaseActivity implements ApiDataReceiveCallback {

	Spinner spinnerExpenseType;
	EditText editTextAmount;
	EditText editTextDescription;
	TextView txtVwDate;

	private Calendar mExpenseCal = Utils.getCalender();
	private ApiController apiController;
	private DBAdapter dbAdapter;
	private List<ClinicExpenseTypeSRO> expenseTypes;
	private ClinicExpenseSRO clinicExpenseSRO;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		spinnerExpenseType = findViewById(R.id.spinnerExpenseType);
		editTextAmount = findViewById(R.id.et_amount);
		editTextDescription = findViewById(R.id.et_description);
		txtVwDate = findViewById(R.id.txtVwDate);

		expenseTypes = dbAdapter.getAllExpenseType();
		spinnerExpenseType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, expenseTypes));

		clinicExpenseSRO = (ClinicExpenseSRO) getIntent().getParcelableExtra("clinicExpenseSRO");
		if (clinicExpenseSRO != null) {
			setTitle("Edit Expense");
			mExpenseCal.setTimeInMillis(clinicExpenseSRO.expenseDate);
			editTextAmount.setText(String.valueOf(clinicExpenseSRO.amount));
			editTextDescription.setText(clinicExpenseSRO.description);
			for (int i = 0; i < expenseTypes.size(); i++) {
				if (expenseTypes.get(i).id == clinicExpenseSRO.clinicExpenseTypeId)
					spinnerExpenseType.setSelection(i);
			}
		} else {
			setTitle("Add Expense");
		}
		txtVwDate.setText(SimpleDateFormat.getDateInstance().format(mExpenseCal.getTime()));
		txtVwDate.setOnClickListener(this::chooseDate);
	}

	void chooseDate(View view) {
		new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> {
			mExpenseCal.set(year, month, dayOfMonth);
			txtVwDate.setText(SimpleDateFormat.getDateInstance().format(mExpenseCal.getTime()));
		}, mExpenseCal.get(Calendar.YEAR), mExpenseCal.get(Calendar.MONTH), mExpenseCal.get(Calendar.DAY_OF_MONTH)).show();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_add_patient, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		if (item.getItemId() == R.id.action_done && isDataValid()) {
			saveExpense();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private boolean isDataValid() {
		if (spinnerExpenseType.getSelectedItem() == null) {
			RavenUtils.showToast(this, "Please select the expense type");
			return false;
		}
		if (TextUtils.isEmpty(editTextAmount.getText().toString().trim())) {
			RavenUtils.showToast(this, "Please enter the amount");
			return false;
		}
		return true;
	}

	private void saveExpense() {
		boolean isEdit = clinicExpenseSRO != null;
		RequestBuilder requestBuilder = new RequestBuilder(isEdit ? 2094 : 2093);
		Map<String, String> params = new ArrayMap<>();
		if (isEdit)
			params.put("clinicExpenseSRO.id", String.valueOf(clinicExpenseSRO.id));
		params.put("clinicExpenseSRO.clinicExpenseTypeId", String.valueOf(((ClinicExpenseTypeSRO) spinnerExpenseType.getSelectedItem()).id));
		params.put("clinicExpenseSRO.amount", editTextAmount.getText().toString().trim());
		params.put("clinicExpenseSRO.expenseDate", String.valueOf(mExpenseCal.getTimeInMillis()));
		params.put("clinicExpenseSRO.description", editTextDescription.getText().toString().trim());
		String clinicLocationId = AppPreferences.getSelectedClinicLocationId(this);
		params.put("clinicExpenseSRO.clId", TextUtils.isEmpty(clinicLocationId) ? AppPreferences.getDefaultClinicLocationId(this) : clinicLocationId);
		requestBuilder.setExtraParameters(params);
		apiController.hitApi(requestBuilder, this);
	}

	@Override public void onDataReceived(String response, int requestCode) {
		new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, response, result -> {
			if (result == null)
				return;
			RavenUtils.showToast(this, result.status.getMessage());
			if (result.status.getCode() == 200)
				finish();
		});
	}

	@Override public void onError(String error) {
		RavenUtils.showToast(this, error);
	}

	@Override protected int getMainLayout() {
		return R.layout.activity_add_expense;
	}

	@Override public void injectComponent(ApplicationComponent applicationComponent) {
		apiController = applicationComponent.apiController();
		dbAdapter = applicationComponent.dbAdapter();
	}

	@Override public void initializePresenter() {

	}
}
