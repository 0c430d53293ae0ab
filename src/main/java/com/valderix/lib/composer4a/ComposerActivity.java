/*
 * Lets the user compose a tip with a title, text, images, tips from the tip bank, phone contacts
 * and patients, and hands it to the host app. Pickers run as activities for results, and their
 * images, contacts and patients are merged back in onActivityResult. A local broadcast receiver
 * takes preselected images, preselected text and a help image from the host. The chosen contacts
 * and patients live in public static lists that other code reads, so each new composer clears
 * them. Each change to the selection ends in showSelection, which refreshes the summary counts.
 */
package com.valderix.lib.composer4a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Messenger;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.lib.composer4a.callbacks.ComposerRegister;
import com.valderix.lib.composer4a.callbacks.HandlerExtension;
import com.valderix.lib.composer4a.model.SharedContact;
import com.valderix.lib.is4a.ImageSelectionActivity;
import com.valderix.lib.is4a.MediaSelectionSRO;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The tip composer: a title, the tip text, images, tips from the tip bank, and the phone contacts
 * and patients it goes to. Posting hands all of it to the host app by broadcast; the chosen
 * contacts and patients stay in the static lists for the posting service to read.
 */
public class ComposerActivity extends AppCompatActivity {

    /**
     * Request codes that tell the three picker results apart in onActivityResult.
     */
    private static final int REQUEST_IMAGES = 101;
    private static final int REQUEST_CONTACTS = 102;
    private static final int REQUEST_PATIENTS = 103;

    /**
     * Static so the pickers and the posting side can reach them without an intent; null means
     * nobody is chosen, and showSelection counts it as 0.
     */
    public static ArrayList<SharedContact> selectedContacts;
    public static ArrayList<SharedContact> selectedPatientContacts;

    protected EditText tvTitle;
    protected EditText mEtStatusUpdate;
    private TextView txtVwSelection;
    private ImageView imgVwHelp;

    private MediaSelectionSRO imageSelection;
    private ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * One flag per listed contact, indexed by its position; sent to the picker and taken back so
     * its checkmarks survive a reopen.
     */
    private boolean[] contactsSelectionState;
    private boolean[] patientsSelectionState;
    /**
     * Set only by updateResults from the tip bank's reply.
     */
    private int selectedTipsCount;

    private final BroadcastReceiver composerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.valderix.core.broadcast.preselected_images":
                    if (intent.hasExtra("imageUris")) {
                        // Appends, so images added earlier stay in the selection.
                        selectedImagePaths.addAll(intent.getStringArrayListExtra("imageUris"));
                    } else if (intent.hasExtra("imageUri")) {
                        selectedImagePaths.add(intent.getStringExtra("imageUri"));
                    }
                    break;
                case "com.valderix.core.broadcast_preselected_text":
                    // Replaces whatever text was already typed.
                    mEtStatusUpdate.setText(intent.getStringExtra("preselected_text"));
                    if (intent.hasExtra("preselected_text_subject")) {
                        tvTitle.setText(intent.getStringExtra("preselected_text_subject"));
                    }
                    break;
                case "com.valderix.core.show_compose_help":
                    // Stays null when no app instance is registered, in which case the help image
                    // is not shown.
                    Bitmap helpImage = ComposerRegister.getAppInstance() != null
                            ? ComposerRegister.getAppInstance().getComposerHelpImage() : null;
                    if (helpImage != null) {
                        imgVwHelp.setImageBitmap(helpImage);
                        imgVwHelp.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // Runs for every received action, so the summary always matches the latest state.
            showSelection();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the layout is set, so broadcasts sent while the subclass finishes
        // creating are received.
        IntentFilter filter = new IntentFilter("com.valderix.core.broadcast.preselected_images");
        filter.addAction("com.valderix.core.broadcast_preselected_text");
        filter.addAction("com.valderix.core.show_compose_help");
        LocalBroadcastManager.getInstance(this).registerReceiver(composerReceiver, filter);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_composer);
        // A new composer starts with nobody chosen.
        selectedContacts = null;
        selectedPatientContacts = null;
        tvTitle = findViewById(R.id.edtTxt_title);
        mEtStatusUpdate = findViewById(R.id.edtTxt_statusUpdate);
        txtVwSelection = findViewById(R.id.txtVw_selection);
        imgVwHelp = findViewById(R.id.imgVw_composerHelp);
        imgVwHelp.setOnClickListener(v -> imgVwHelp.setVisibility(View.GONE));
        // The picker is opened through the permission check of
        // ComposerActivityPermissionsDispatcher rather than by calling openImagePicker directly.
        findViewById(R.id.btn_addImages).setOnClickListener(v -> ComposerActivityPermissionsDispatcher.openImagePickerWithCheck(this));
        findViewById(R.id.btn_tipBank).setOnClickListener(v -> openTipBank());
        findViewById(R.id.btn_contacts).setOnClickListener(v -> openContactPicker());
        findViewById(R.id.btn_patients).setOnClickListener(v -> openPatientPicker());
        findViewById(R.id.btn_post).setOnClickListener(v -> post());
        showSelection();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration at the start of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(composerReceiver);
        super.onDestroy();
    }

    void openImagePicker() {
        Intent intent = new Intent(this, ImageSelectionActivity.class);
        if (imageSelection != null) {
            // Passing the previous picker state lets the picker reopen with the same images
            // checked.
            intent.putExtra("selection_state", imageSelection);
        }
        startActivityForResult(intent, REQUEST_IMAGES);
    }

    void onStoragePermissionDenied() {
        Toast.makeText(this, "Storage permission is needed to add images", Toast.LENGTH_SHORT).show();
    }

    void onContactsPermissionDenied() {
        Toast.makeText(this, "Contacts permission is needed to share with your contacts", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the host app to let the doctor pick tips from the tip bank; the count picked comes back
     * through the messenger to updateResults.
     */
    private void openTipBank() {
        Intent intent = new Intent("com.valderix.core.Broadcast.TIP_CLICK");
        intent.putExtra("com.valderix.core..EXTRA_MESSENGER", new Messenger(new HandlerExtension(this) {
        }));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void openContactPicker() {
        Intent intent = new Intent(this, PickContactActivity.class);
        // Null on the first open, before any contact has been picked.
        intent.putExtra("selected_state", contactsSelectionState);
        startActivityForResult(intent, REQUEST_CONTACTS);
    }

    private void openPatientPicker() {
        Intent intent = new Intent(this, PatientSelectActivity.class);
        // Sends both the chosen patients and their flags so the picker can restore its selection.
        intent.putExtra("selection_state", selectedPatientContacts);
        intent.putExtra("selected_state", patientsSelectionState);
        startActivityForResult(intent, REQUEST_PATIENTS);
    }

    /**
     * Shows how many tips the tip bank returned; no tips clears the earlier pick.
     */
    public void updateResults(Bundle data) {
        selectedTipsCount = data.getInt("dataCount");
        // Zero tips tells the host to drop the tips it delivered earlier.
        if (selectedTipsCount == 0) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.valderix.core.broadcast.remove_data"));
        }
        showSelection();
    }

    /**
     * Chooses every patient and every phone contact, as when the tip came with its content ready.
     */
    protected void selectContactsAndPatients() {
        ArrayList<SharedContact> patients = ComposerRegister.getAppInstance().getAppData(SharedContact.class);
        if (patients != null) {
            for (SharedContact patient : patients) {
                patient.setSelected(true);
            }
            selectedPatientContacts = patients;
            // One flag per patient, all set, matching the list just marked selected.
            patientsSelectionState = new boolean[patients.size()];
            Arrays.fill(patientsSelectionState, true);
        }
        // Reading the phone contacts goes through the contacts permission check.
        ComposerActivityPermissionsDispatcher.selectAllContactsWithCheck(this);
        showSelection();
    }

    void selectAllContacts() {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PickContactActivity.PROJECTION, null, null, "DISPLAY_NAME ASC");
        if (cursor == null) {
            return;
        }
        cursor.moveToFirst();
        // One flag per phone row, all set, so every row counts as chosen.
        final boolean[] allSelected = new boolean[cursor.getCount()];
        Arrays.fill(allSelected, true);
        // FetchContact reads the cursor, and the callback stores its result; the cursor is closed
        // only there, after the read is done.
        new FetchContact(this, false, allSelected, contacts -> {
            contactsSelectionState = allSelected;
            selectedContacts = contacts;
            // Mirrors the result into the static list of PickContactActivity, which the contact
            // result in onActivityResult copies from.
            PickContactActivity.selectedList = new ArrayList<>(contacts);
            cursor.close();
            showSelection();
        }).execute(cursor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the selection as it was and skips the refresh.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_IMAGES:
                // Keeps images that did not come from the picker. Example: with selected [a,b,c]
                // and an earlier picker choice of [a,b], c is kept aside; if the picker now
                // returns [b,d], the result is [b,d,c].
                ArrayList<String> preselectedPaths = new ArrayList<>(selectedImagePaths);
                if (imageSelection != null) {
                    preselectedPaths.removeAll(imageSelection.getSelectedImagePath());
                }
                // Kept so the next openImagePicker can hand the same state back to the picker.
                imageSelection = (MediaSelectionSRO) data.getSerializableExtra("selection_state");
                selectedImagePaths = new ArrayList<>(imageSelection.getSelectedImagePath());
                preselectedPaths.removeAll(selectedImagePaths);
                selectedImagePaths.addAll(preselectedPaths);
                break;
            case REQUEST_CONTACTS:
                contactsSelectionState = data.getBooleanArrayExtra("selected_state");
                // Copied so later changes to the picker's static list leave this selection
                // unchanged.
                selectedContacts = new ArrayList<>(PickContactActivity.selectedList);
                break;
            case REQUEST_PATIENTS:
                patientsSelectionState = data.getBooleanArrayExtra("selected_state");
                // The patient picker leaves its choice in ComposerRegister, not in the result
                // intent.
                selectedPatientContacts = ComposerRegister.getComposerRegisterInstance().getContactsData();
                break;
        }
        showSelection();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can go on with the action that was waiting for the
        // permission, or with its denial handler.
        ComposerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void showSelection() {
        // Null contact or patient lists are counted as 0.
        txtVwSelection.setText(String.format("%d images \u2022 %d tips \u2022 %d contacts \u2022 %d patients",
                selectedImagePaths.size(), selectedTipsCount,
                selectedContacts != null ? selectedContacts.size() : 0,
                selectedPatientContacts != null ? selectedPatientContacts.size() : 0));
    }

    /**
     * Sends the tip to the host app, which posts it and closes this screen. A tip needs text or a
     * tip from the tip bank.
     */
    private void post() {
        String status = mEtStatusUpdate.getText().toString().trim();
        // The text is trimmed first, so text made only of spaces counts as empty; a title or
        // images alone are not enough to post.
        if (TextUtils.isEmpty(status) && selectedTipsCount == 0) {
            Toast.makeText(this, "Write a tip or pick one from the tip bank", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent("com.valderix.core.broadcast.post_click");
        intent.putExtra("status", status);
        intent.putExtra("title", tvTitle.getText().toString().trim());
        if (!selectedImagePaths.isEmpty()) {
            // Image paths travel as one comma-separated string, and the extra is left out when
            // there are none.
            intent.putExtra("urls", ShareAssistUtils.getCommaSeperatedStringFromList(selectedImagePaths));
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
