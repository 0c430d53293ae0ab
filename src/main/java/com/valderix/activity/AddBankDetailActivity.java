package com.valderix.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.AppPreferences;

import java.util.Map;

/**
 * Adds a bank account for payouts. A saved account finishes the screen with RESULT_OK, which the
 * bank account list and the earnings screen take as their cue to refresh.
 */
public class AddBankDetailActivity extends AppCompatActivity implements ApiDataReceiveCallback {

    private EditText etAccountHolderName;
    private EditText etBankName;
    private EditText etIfscCode;
    private EditText etAccountNumber;
    private EditText etAccountType;
    private Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Add Bank Account");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        etAccountHolderName = findViewById(R.id.et_account_holder_name);
        etBankName = findViewById(R.id.et_bank_name);
        etIfscCode = findViewById(R.id.et_ifsc_code);
        etAccountNumber = findViewById(R.id.et_account_number);
        etAccountType = findViewById(R.id.et_account_type);
        btnSave = findViewById(R.id.btn_save_bank_detail);
        btnSave.setOnClickListener(v -> saveBankDetail());
    }

    private void saveBankDetail() {
        Map<String, String> params = new ArrayMap<>();
        params.put("accountHoldersName", etAccountHolderName.getText().toString().trim());
        params.put("bankName", etBankName.getText().toString().trim());
        params.put("ifscCode", etIfscCode.getText().toString().trim());
        params.put("accountNumber", etAccountNumber.getText().toString().trim());
        params.put("accountType", etAccountType.getText().toString().trim());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                Toast.makeText(this, "Please fill in all the bank details.", Toast.LENGTH_LONG).show();
                return;
            }
        }
        btnSave.setEnabled(false);
        // Request type 10001 posts to add/bank/account.
        RequestBuilder addBankAccount = new RequestBuilder(10001);
        addBankAccount.setExtraParameters(params);
        ((Valderix) getApplication()).apiController.hitApi(addBankAccount, this);
    }

    @Override
    public void onDataReceived(String result, int requestType) {
        btnSave.setEnabled(true);
        SubmitApiResponse response = ParsingManager.doParsing(SubmitApiResponse.class, result);
        if (response != null && response.status != null && response.status.getCode() == 200) {
            AppPreferences.setIsBankDetailAvailable(this, true);
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, response != null && response.status != null
                    ? response.status.getMessage() : getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String error) {
        btnSave.setEnabled(true);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
