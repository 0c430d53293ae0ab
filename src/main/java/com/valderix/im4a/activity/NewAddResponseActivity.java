/*
 * Screen for writing a reply to a question. The injected presenter is started with the intent
 * extras and pushes the question, patient details and any earlier reply into the view through the
 * load methods. Each edit to the reply box arrives in onTextChanged, which enables the post menu
 * item once the text is long enough. Tapping post hands the text to the presenter, and a result
 * intent coming back through setResult(Intent) closes the screen with RESULT_OK. Leaving any other
 * way goes through a Leave/Stay confirmation dialog.
 */
package com.valderix.im4a.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.valderix.im4a.R;
import com.valderix.im4a.contract.AddResponseContract;
import com.valderix.im4a.di.component.DaggerAddResponseComponent;
import com.valderix.im4a.di.component.MainComponent;
import com.valderix.im4a.di.module.AddResponseModule;
import com.valderix.im4a.dialogs.DialogBulletedList;
import com.valderix.im4a.presenter.AddResponsePresenter;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

import java.util.ArrayList;

public class NewAddResponseActivity extends BaseViewPresenterActivity<AddResponsePresenter> implements AddResponseContract.View {

    ExpandableTextView txtVwTitle;
    CustomFontTextView txtVwPatientInfo;
    CustomFontTextView txtVwPatientHeightWeight;
    CustomFontTextView txtVwPatientCondition;
    CustomFontTextView txtVwPatientMedications;
    CustomFontTextView txtVwPatientAllergies;
    EditText editTextReply;

    AddResponsePresenter addResponsePresenter;
    MenuItem postItem;

    /**
     * String resource IDs of the guideline bullets, which getBulletedItemsList resolves in this
     * order each time the guide dialog opens.
     */
    private final int[] responseGuidelines = new int[]{
            R.string.str_response_guideline_item_1,
            R.string.str_response_guideline_item_2,
            R.string.str_response_guideline_item_3,
            R.string.str_response_guideline_item_4,
            R.string.str_response_guideline_item_5
    };

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_reponse;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        // Builds this screen's component on top of the shared main component; inject() assigns
        // addResponsePresenter, and until it runs that field is null.
        DaggerAddResponseComponent.builder()
                .mainComponent(mainComponent)
                .addResponseModule(new AddResponseModule())
                .build()
                .inject(this);
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(addResponsePresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras() returns null when the launching intent carried no extras, so the presenter
        // receives whatever was sent, possibly null.
        addResponsePresenter.start(getIntent().getExtras());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_write_response, menu);
        postItem = menu.findItem(R.id.action_add);
        // Post starts disabled and onTextChanged enables it later; text changes made before the
        // menu is built find postItem still null and are skipped.
        this.postItem.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before leaving, and onBackPressed shows the confirmation
            // dialog rather than closing at once.
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_response_guide) {
            ArrayList<DialogBulletedList.BulletItem> listBulletedItems = getBulletedItemsList();
            Bundle arguments = new Bundle();
            // Header, title and bullets go into an arguments Bundle under fixed keys, and the
            // fragment is shown with the tag "dialog".
            String headerContent = getResources().getString(R.string.str_guideline_dialog_header);
            arguments.putString("header_content", headerContent);
            String dialogTitle = getResources().getString(R.string.str_guideline_dialog_title);
            arguments.putString("title", dialogTitle);
            arguments.putParcelableArrayList("list_bullet_items", listBulletedItems);
            DialogBulletedList dialogBulletedList = DialogBulletedList.newInstance(arguments);
            dialogBulletedList.show(getSupportFragmentManager().beginTransaction(), "dialog");
            return true;
        } else if (item.getItemId() == R.id.action_add) {
            // Nothing closes here; this screen's only path to RESULT_OK is setResult(Intent).
            addResponsePresenter.submitAnswer(editTextReply.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes directly; the screen closes only through
        // Leave, cancelling the dialog, or setResult(Intent).
        showConfirmationDialog();
    }

    private final DialogInterface.OnClickListener dialogClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        // Only Leave finishes; Stay has no case, so the dialog just closes and the
                        // reply stays in the editor.
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            break;
                    }
                }
            };

    private void showConfirmationDialog() {
        AlertDialog.Builder exitConfirmDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        String leaveString = "Are you sure you want to leave without answering this question?";
        String positiveLeaveString = "Leave";
        String negativeStayString = "Stay";

        exitConfirmDialogBuilder.setMessage(leaveString)
                .setPositiveButton(positiveLeaveString, dialogClickListener)
                .setNegativeButton(negativeStayString, dialogClickListener);

        // Cancelling the dialog, for example with the back key, finishes the screen just as Leave
        // does.
        exitConfirmDialogBuilder.setOnCancelListener(dialog -> NewAddResponseActivity.this.finish());

        AlertDialog exitConfirmDialog = exitConfirmDialogBuilder.create();

        // The window exists once create() has run, so the slide-up animation is set on it before
        // show().
        Window alertWindow = exitConfirmDialog.getWindow();
        //noinspection ConstantConditions
        alertWindow.getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;

        exitConfirmDialog.show();
    }

    // Posting is only enabled once the reply reaches the minimum length.
    void onTextChanged(CharSequence s) {
        // A reply needs at least 25 characters: 24 keeps post disabled, 25 enables it, and
        // deleting back down to 24 disables it again.
        int answerMinCharCount = 25;
        if (s.length() >= answerMinCharCount) {
            if (postItem != null) {
                postItem.setEnabled(true);
            }
        } else {
            if (postItem != null) {
                postItem.setEnabled(false);
            }
        }
    }

    @Override
    public void loadQuestion(String body) {
        txtVwTitle.setText(body);
    }

    @Override
    public void loadPatientInfo(String formattedPatientData) {
        txtVwPatientInfo.setText(formattedPatientData);
    }

    @Override
    public void loadPatientHeightAndWeight(String formattedAdditionalInfo) {
        txtVwPatientHeightWeight.setText(formattedAdditionalInfo);
        // The optional patient sections are made visible only here, when the presenter supplies
        // them.
        txtVwPatientHeightWeight.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMedicalConditions(SpannableString formattedMedicalCondition) {
        txtVwPatientCondition.setText(formattedMedicalCondition);
        txtVwPatientCondition.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMedications(SpannableString formattedMedication) {
        txtVwPatientMedications.setText(formattedMedication);
        txtVwPatientMedications.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadAllergies(SpannableString formattedAllergies) {
        txtVwPatientAllergies.setText(formattedAllergies);
        txtVwPatientAllergies.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPreviousResponse(String previousResponse) {
        // Setting the text fires the editor's text watcher, so a prefilled reply also runs
        // onTextChanged.
        editTextReply.setText(previousResponse);
    }

    @Override
    public void setResult(Intent intent) {
        // Calls Activity's two-argument setResult rather than itself, then finishes so the caller
        // receives RESULT_OK with this intent.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private ArrayList<DialogBulletedList.BulletItem> getBulletedItemsList() {
        ArrayList<DialogBulletedList.BulletItem> listBulletedItems = new ArrayList<>();
        // guidelineIndex holds a resource ID, not a position; each ID is looked up and wrapped in
        // a BulletItem, keeping array order.
        for (int guidelineIndex : responseGuidelines) {
            String guidelineContent = getResources().getString(guidelineIndex);
            listBulletedItems.add(new DialogBulletedList.BulletItem(guidelineContent));
        }
        return listBulletedItems;
    }
}
