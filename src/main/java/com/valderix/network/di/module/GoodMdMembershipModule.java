/*
 * Creates the membership presenter by wrapping the given Context in a new
 * GoodMdMembershipPresenter on every call.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.goodMdMembership.GoodMdMembership;
import com.valderix.network.goodMdMembership.GoodMdMembershipPresenter;

public class GoodMdMembershipModule {


    GoodMdMembership.Presenter presenter(Context context){
        return new GoodMdMembershipPresenter(context);
    }

}
