/*
 * Hosts the AddSignatureFragment inside a fragment container under an action bar titled "Signature
 * Settings" with an up arrow. When the fragment reports a successful add, the activity closes
 * itself, but only if the launching intent carried the "fromAddPrescription" extra. It registers
 * with the default EventBus while resumed and unregisters on pause, so events reach it only
 * between those two calls. The fragment is added only on a fresh start, because after recreation
 * the fragment manager restores it.
 */
package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.valderix.fragment.AddSignatureFragment;
import com.valderix.network.R;

import de.greenrobot.event.EventBus;

public class AddSignatureActivity extends BaseActionBarActivity implements
        AddSignatureFragment.SignatureFragmentListener {
    /**
     * True only when the start intent has the key "fromAddPrescription"; the extra's value is
     * never read, so its presence alone counts.
     */
    private boolean fromAddPrescription;
    private EventBus mEventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_layout);

        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("fromAddPrescription")) {
            this.fromAddPrescription = true;
        }

        if (this.mEventBus == null) {
            this.mEventBus = EventBus.getDefault();
        }

        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Signature Settings");
        actionBar.setDisplayHomeAsUpEnabled(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        // Adding only when there is no saved state keeps a second copy from being stacked over the
        // restored fragment after a rotation.
        if (savedInstanceState == null) {
            AddSignatureFragment addSignatureFragment = AddSignatureFragment
                    .newInstance();
            fragmentTransaction.add(R.id.fragment_chat_container,
                    addSignatureFragment, "signature_fragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEventBus != null) {
            this.mEventBus.register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEventBus != null) {
            this.mEventBus.unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than the up arrow go to the superclass; the up arrow acts like the back
        // button and reports the event as consumed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onDataFetchRequested(int callbackCounter) {
        super.onDataFetchRequested(callbackCounter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gives the activity a public onEvent subscriber method, which greenrobot's EventBus register
     * call in onResume looks for.
     */
    public void onEvent(EventToggleActionButton event) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Event carrying a visibility flag; isVisible can be written only through setIsVisible.
     */
    public static class EventToggleActionButton {
        private boolean isVisible;

        public void setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }
    }

    @Override
    public void onSuccessfullyAdded() {
        if (fromAddPrescription) {
            finish();
        }
    }
}
