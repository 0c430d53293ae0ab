/*
 * Supplies the AddHoliday contract's presenter, building a new AddHolidayPresenter from a Context,
 * the API controller and the database adapter on each call.
 */
package com.valderix.di.module;

import android.content.Context;

import com.valderix.contract.AddHoliday;
import com.valderix.database.DBAdapter;
import com.valderix.presenter.AddHolidayPresenter;
import com.valderix.utils.ApiController;

public class AddHolidayModule {

    AddHoliday.Presenter presenter(Context context, ApiController apiController, DBAdapter dbAdapter) {
        return new AddHolidayPresenter(context, apiController, dbAdapter);
    }
}
