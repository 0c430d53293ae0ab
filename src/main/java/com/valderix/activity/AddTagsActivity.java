/*
 * Lets the user type a tag, with autocomplete suggestions taken from the tags of uploaded
 * documents, and hands it back to the caller. Suggestions are read once from the application's
 * DBAdapter when the screen is created. A TextWatcher enables the add button only while the field
 * holds non-blank text. Add finishes with RESULT_OK and the text under the "Tags" extra, while
 * back finishes without setting a result. An optional "Prefilled_Tag" extra seeds the field.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.database.DBAdapter;
import com.valderix.network.R;
import com.valderix.utils.Utils;

import java.util.ArrayList;

public class AddTagsActivity extends Activity implements View.OnClickListener {

    /**
     * Keeps the list last read by getTagsfromDB, which is also the list backing the dropdown
     * adapter.
     */
    private ArrayList<String> AUTO_TAGS = null;
    AutoCompleteTextView mactvTags;
    /**
     * onClick compares the clicked view's id against these two buttons to pick an action.
     */
    View mBtnBack, mBtnAdd;
    Context mContxt;
    DBAdapter db;
    InputWatcher inputWatcher = new InputWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContxt = this;
        setContentView(R.layout.activity_add_tags);
        TextView title = (TextView) findViewById(R.id.basetab_textview_header);
        title.setText(getResources().getString(R.string.add_tags));
        mactvTags = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_experience);
        // The suggestions reflect the database only at creation time; tags stored later do not
        // appear until the activity is recreated.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                getTagsfromDB());

        mactvTags.setAdapter(adapter);
        // The watcher is attached before the prefill below, so setText fires it and enables the
        // add button for a non-blank prefilled tag.
        mactvTags.addTextChangedListener(inputWatcher);

        mBtnAdd = findViewById(R.id.title_completed_imagebutton_right);
        mBtnAdd.setVisibility(View.VISIBLE);
        // Starts disabled; InputWatcher enables it once the field has non-blank text.
        mBtnAdd.setEnabled(false);

        mBtnBack = findViewById(R.id.basetab_button_back);
        mBtnBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.arrow_selector_left));
        mBtnBack.setVisibility(View.VISIBLE);

        mBtnAdd.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        Intent intent = getIntent();

        if (intent.hasExtra("Prefilled_Tag")) {
            // An empty prefilled value is skipped, leaving the field blank and add disabled.
            if (intent.getExtras().getString("Prefilled_Tag").length() != 0) {
                mactvTags.setText(intent.getExtras()
                        .getString("Prefilled_Tag"));
            }
        }
    }

    /**
     * Besides returning the tags, this stores the DBAdapter in db and caches the list in
     * AUTO_TAGS.
     */
    ArrayList<String> getTagsfromDB() {
        db = ((Valderix) getApplication()).getComponent().dbAdapter();
        AUTO_TAGS = db.getUploadDocsTags();
        return AUTO_TAGS;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden for either button before the activity finishes.
        Utils.hideKeyboard(v, mContxt);

        if (id == mBtnAdd.getId()) {
            Intent intent = new Intent();
            // The text is returned untrimmed, so surrounding spaces reach the caller even though
            // blank-only input keeps add disabled.
            intent.putExtra("Tags", mactvTags.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == mBtnBack.getId()) {
            finish();
        }
    }

    private class InputWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
            // Example: "  " trims to "" and keeps add disabled, while " a " trims to "a" and
            // enables it.
            if (!checkEmpty(mactvTags)) {
                mBtnAdd.setEnabled(true);
            } else {
                mBtnAdd.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        }

        /**
         * Blank means nothing is left after trimming whitespace.
         */
        boolean checkEmpty(EditText et) {
            return et.getText().toString().trim().equals("");
        }

    }
}
