package com.valderix.network.composer;

import android.os.Bundle;

import com.valderix.network.BasePresenter;

    /**
     * start runs a search with an empty query, and fetchKeywords searches by the given text.
     */
    interface Presenter extends BasePresenter<TagSpeciality.View> {
        void start(Bundle bundle);

        void fetchKeywords(String query);
    }
