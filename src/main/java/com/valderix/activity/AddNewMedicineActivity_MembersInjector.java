/*
 * Fills AddNewMedicineActivity's addNewMedicinePresenter field from a Dagger Provider. Each
 * injectMembers call asks the provider again, so whether activities share a presenter is up to
 * that provider. create is a static factory that wraps a provider in a new injector.
 */
package com.valderix.activity;

import com.valderix.presenter.AddNewMedicinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewMedicineActivity_MembersInjector implements MembersInjector<AddNewMedicineActivity> {
    private final Provider<AddNewMedicinePresenter> addNewMedicinePresenterProvider;

    public AddNewMedicineActivity_MembersInjector(Provider<AddNewMedicinePresenter> addNewMedicinePresenterProvider) {
        this.addNewMedicinePresenterProvider = addNewMedicinePresenterProvider;
    }

    @Override
    public void injectMembers(AddNewMedicineActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is
        // consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.addNewMedicinePresenter = addNewMedicinePresenterProvider.get();
    }

    public static MembersInjector<AddNewMedicineActivity> create(Provider<AddNewMedicinePresenter> addNewMedicinePresenterProvider) {
        return new AddNewMedicineActivity_MembersInjector(addNewMedicinePresenterProvider);
    }
}
