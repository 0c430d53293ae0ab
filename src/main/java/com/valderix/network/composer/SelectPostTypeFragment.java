/*
 * Shows the two post-type buttons and passes each tap straight to the hosting Context, which
 * onAttach casts to SelectPostTypeListener. The layout comes from getFragmentLayout, and injection
 * comes from the NetworkComposerComponent.
 */
package com.valderix.network.composer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.di.component.NetworkComposerComponent;

/**
 * First step of the composer: the doctor picks a patient case or a general post, and the hosting
 * activity opens the matching screen.
 */
public class SelectPostTypeFragment extends BaseFragment {

    public interface SelectPostTypeListener {
        void onPatientCaseSelected();

        void onGeneralPostSelected();
    }

    private SelectPostTypeListener selectPostTypeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // SelectPostTypeListener, so every host of this fragment must implement both callbacks.
        selectPostTypeListener = (SelectPostTypeListener) context;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_select_post_type;
    }

    @Override
    protected void injectComponent() {
        getComponent(NetworkComposerComponent.class).inject(this);
    }

    /**
     * There is no presenter to set up, because the taps go directly to the listener.
     */
    @Override
    protected void initializePresenter() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onAttach runs before onViewCreated, so the listener is already set by the time a tap can
        // arrive.
        view.findViewById(R.id.btn_patientCase).setOnClickListener(v -> selectPostTypeListener.onPatientCaseSelected());
        view.findViewById(R.id.btn_generalPost).setOnClickListener(v -> selectPostTypeListener.onGeneralPostSelected());
    }
}
