package com.valderix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shown instead of a write action when the account is unpaid or write-disabled. The user can
 * call the team, whose number the screen shows, to subscribe.
 */
public class UnpaidUserActivity extends AppCompatActivity {

    Button valderixPaidSubscribe;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpaid_user);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Subscribing is done over the phone: this calls the number shown on the screen.
     */
    void onClick() {
        TextView tvCall = (TextView) findViewById(R.id.tv_call);
        onCallClicked(tvCall);
    }

    void onCallClicked(TextView tvCall) {
        UnpaidUserActivityPermissionsDispatcher.callNumberWithCheck(this, tvCall.getText().toString());
    }

    void callNumber(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(callIntent);
    }

    void callPermissionDenied() {
        Toast.makeText(this, "Permission to make calls was denied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UnpaidUserActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
