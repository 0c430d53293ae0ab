/*
 * Lists the user's bank accounts and lets them add one or deactivate one. onCreate builds the
 * screen and calls fetchBankDetail, which sends request type 10002 with this activity as the
 * callback. onDataReceived parses the reply, refills the adapter and uses showAddBankView to
 * choose between the Add and Done buttons. Deactivation starts from the adapter's
 * onStatusButtonClick, is confirmed in a dialog, sent as request type 10003 and followed by a
 * fresh fetch. A successful return from the add screen also refetches, so the list is always
 * reloaded from the server rather than edited in place.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.adapter.BankDetailListingAdapter;
import com.valderix.bo.Account;
import com.valderix.bo.BankAccountSRO;
import com.valderix.bo.DeactivateBankAccountSRO;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the three header controls, the network callback for both request
 * types and the adapter's listener for status-button taps.
 */
public class BankDetailListingActivity extends AppCompatActivity implements View.OnClickListener, ApiDataReceiveCallback, BankDetailListingAdapter.BankDetailListingListener {

    private ProgressBar mProgressbar;
    private BankDetailListingAdapter mAdapter;
    private CustomFontTextView txtVw_add, txtVw_done;
    private LinearLayout layoutDescription;
    private ImageView imgVw_cancel;
    private ProgressDialog progressDialog;
    private ApiController apiController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail_listing);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        apiController = ((Valderix) getApplication()).getComponent().apiController();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");

        ListView mLsvBankListing = findViewById(R.id.lsv_bankDetailListing);
        mProgressbar = findViewById(R.id.progressbar);
        txtVw_add = findViewById(R.id.txtVw_add);
        txtVw_done = findViewById(R.id.txtVw_done);
        layoutDescription = findViewById(R.id.layout_updateDescriptionBank);
        imgVw_cancel = findViewById(R.id.imgVw_cancel);


        // On-boarding callers get the description panel and no cancel icon, so they leave through
        // Done, which returns RESULT_OK. Other callers close the screen through the cancel icon
        // without a result.
        if (getIntent().getBooleanExtra("isOnBoardingFlow", false)) {
            layoutDescription.setVisibility(View.VISIBLE);
            imgVw_cancel.setVisibility(View.GONE);

        } else {
            layoutDescription.setVisibility(View.GONE);
            imgVw_cancel.setVisibility(View.VISIBLE);
        }

        mAdapter = new BankDetailListingAdapter(this);
        // The adapter starts empty, and rows appear only after the first 10002 reply.
        mAdapter.clear();
        mLsvBankListing.setAdapter(mAdapter);


        txtVw_add.setOnClickListener(this);
        txtVw_done.setOnClickListener(this);
        imgVw_cancel.setOnClickListener(this);
        fetchBankDetail();
    }


    private void fetchBankDetail() {
        // The progress bar stays visible until onDataReceived or onError hides it.
        mProgressbar.setVisibility(View.VISIBLE);
        final RequestBuilder fetchAllBankAccounts = new RequestBuilder(10002);
        ((Valderix) getApplication()).apiController.hitApi(fetchAllBankAccounts, this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVw_add:
                Intent i = new Intent(this, AddBankDetailActivity.class);
                // onActivityResult checks request code 754 before refetching. A cancelled add
                // returns no OK result and leaves the list as it is.
                startActivityForResult(i, 754);
                break;
            case R.id.imgVw_cancel:
                finish();
                break;
            case R.id.txtVw_done:
                // Only Done sets RESULT_OK; the cancel icon finishes with the default cancelled
                // result.
                setResult(RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 754) {
                fetchBankDetail();
            }
        }
    }

    @Override
    public void onDataReceived(String result, int requestType) {
        switch (requestType) {
            case 10002:
                try {
                    // Any exception thrown while parsing or reading the status, including one
                    // caused by a null status, is caught below and its message toasted.
                    BankAccountSRO bankAccountSRO = ParsingManager.doParsing(BankAccountSRO.class, result);
                    mProgressbar.setVisibility(View.GONE);
                    if (bankAccountSRO != null && bankAccountSRO.getStatus().getCode() == 200) {
                        // The visible button is chosen before the adapter is refilled. The
                        // listener is set again on every reply so that status taps reach
                        // onStatusButtonClick.
                        showAddBankView(bankAccountSRO.getAccounts());
                        mAdapter.clear();
                        mAdapter.addAll(bankAccountSRO.getAccounts());
                        mAdapter.setBankDetailListingListener(this);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    mProgressbar.setVisibility(View.GONE);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;

            case 10003:
                try {
                    DeactivateBankAccountSRO bankAccountSRO = ParsingManager.doParsing(DeactivateBankAccountSRO.class, result);
                    mProgressbar.setVisibility(View.GONE);
                    // A null body or a non-200 code only hides the progress bar and shows nothing
                    // else.
                    if (bankAccountSRO != null && bankAccountSRO.status.getCode() == 200) {
                        Toast.makeText(this, bankAccountSRO.status.getMessage(), Toast.LENGTH_LONG).show();
                        // The stored flag is cleared after any successful deactivation, even if
                        // other active accounts remain. The refetch then rebuilds the list.
                        AppPreferences.setIsBankDetailAvailable(this, false);
                        fetchBankDetail();
                    }
                } catch (Exception e) {
                    mProgressbar.setVisibility(View.GONE);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Shows Add when the list is empty or when every account's status matches the active string,
     * ignoring case. The first account that does not match switches to Done and stops the loop.
     * For example, statuses active, active, inactive end with Done, while active, active end with
     * Add.
     */
    private void showAddBankView(List<Account> account) {
        if (account.size() > 0) {
            for (Account acc : account) {
                if (acc.getStatus().equalsIgnoreCase(getString(R.string.active))) {
                    txtVw_add.setVisibility(View.VISIBLE);
                    txtVw_done.setVisibility(View.GONE);
                } else {
                    txtVw_add.setVisibility(View.GONE);
                    txtVw_done.setVisibility(View.VISIBLE);
                    break;
                }
            }

        } else {
            txtVw_add.setVisibility(View.VISIBLE);
            txtVw_done.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        mProgressbar.setVisibility(View.GONE);
        // A network error on either request type hides the progress bar and shows the same retry
        // message.
        Toast.makeText(this, getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the account id as the bankDetailId extra parameter on a 10003 request, and
     * onDataReceived handles the reply.
     */
    private void deactivateBankAccount(Long bankDetailId) {
        mProgressbar.setVisibility(View.VISIBLE);
        RequestBuilder deactivateBankAccount = new RequestBuilder(10003);
        Map<String, String> extraParams = new ArrayMap<>();
        extraParams.put("bankDetailId", bankDetailId.toString());
        deactivateBankAccount.setExtraParameters(extraParams);
        ((Valderix) getApplication()).apiController.hitApi(deactivateBankAccount, this);
    }

    @Override
    public void onStatusButtonClick(final Account account) {
        // A null account is ignored. Otherwise nothing is sent until the user picks Deactivate,
        // and Cancel or a back press only dismisses the dialog.
        if (account != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BankDetailListingActivity.this);
            builder.setMessage("Are you sure? You want to deactivate this account.")
                    .setCancelable(true)
                    .setPositiveButton("Deactivate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            deactivateBankAccount(account.getId());
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
