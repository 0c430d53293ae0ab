/*
 * Lets the user pick one stream code from five radio buttons and reports it to the host activity
 * when Continue is pressed. getInstance passes a preselected code as an argument, and
 * onViewCreated checks the matching button. The per-button handlers record the latest checked
 * code, which onButtonContinueClicked sends to the activity's SelectStreamListener.
 */
package com.valderix.network.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.valderix.network.BaseFragment;
import com.valderix.network.R;

public class SelectStreamFragment extends BaseFragment {
    private SelectStreamListener selectStreamListener;
    /**
     * The code reported on Continue. If no button is checked it keeps the argument value, which
     * may be null or empty.
     */
    private String stream;

    RadioButton radioAllopathy;
    RadioButton radioAyush;
    RadioButton radioVeterinary;
    RadioButton radioStudent;
    RadioButton radioParamedic;

    public static Fragment getInstance(String som) {
        Fragment fragment = new SelectStreamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STREAM", som);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof SelectStreamListener)) {
            throw new IllegalStateException("Activity must implement SelectStreamListener");
        }
        // The host activity is kept as the listener; attaching to any activity that does not
        // implement SelectStreamListener fails above.
        selectStreamListener = ((SelectStreamListener) activity);
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stream = getArguments().getString("STREAM");
        // A null or empty argument leaves every button unchecked. A code not listed in
        // loadDataIntoUI also checks nothing, but it is still kept in stream and reported on
        // Continue.
        if (!TextUtils.isEmpty(stream)) {
            loadDataIntoUI();
        }
    }

    private void loadDataIntoUI() {
        switch (stream) {
            case "ALPTHY":
                radioAllopathy.setChecked(true);
                break;
            case "AYUSH":
                radioAyush.setChecked(true);
                break;
            case "VTRNRY":
                radioVeterinary.setChecked(true);
                break;
            case "UGSTDNT":
                radioStudent.setChecked(true);
                break;
            case "PRMDIC":
                radioParamedic.setChecked(true);
                break;
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_select_stream;
    }

    /**
     * Only a true state writes the code, so an uncheck event for the previously chosen button
     * cannot overwrite the new choice. The same holds for the four handlers below.
     */
    public void onAllopathySelected(boolean isChecked) {
        if (isChecked) {
            stream = "ALPTHY";
        }
    }

    public void onAyushSelected(boolean isChecked) {
        if (isChecked) {
            stream = "AYUSH";
        }
    }

    public void onVeterinarySelected(boolean isChecked) {
        if (isChecked) {
            stream = "VTRNRY";
        }
    }

    public void onStudentSelected(boolean isChecked) {
        if (isChecked) {
            stream = "UGSTDNT";
        }
    }

    public void onParamedicSelected(boolean isChecked) {
        if (isChecked) {
            stream = "PRMDIC";
        }
    }

    /**
     * Sends whatever stream holds, including null when nothing was preselected or chosen.
     */
    public void onButtonContinueClicked() {
        selectStreamListener.onStreamSelected(stream);
    }

    public interface SelectStreamListener {
        void onStreamSelected(String stream);
    }
}
