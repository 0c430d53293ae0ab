/*
 * Dagger members injector that sets the three @Inject fields of AddClinicPresenter from their
 * providers. AddClinicPresenter_Factory calls it right after construction. The fields are
 * package-private and this class is in the same package, which lets it assign them directly.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.domain.AddClinic;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClinicPresenter_MembersInjector implements MembersInjector<AddClinicPresenter> {
    private final Provider<DBAdapter> dbAdapterProvider;
    private final Provider<AddClinic> addClinicProvider;
    private final Provider<ApiController> apiControllerProvider;

    public AddClinicPresenter_MembersInjector(Provider<DBAdapter> dbAdapterProvider, Provider<AddClinic> addClinicProvider, Provider<ApiController> apiControllerProvider) {
        this.dbAdapterProvider = dbAdapterProvider;
        this.addClinicProvider = addClinicProvider;
        this.apiControllerProvider = apiControllerProvider;
    }

    public static MembersInjector<AddClinicPresenter> create(Provider<DBAdapter> dbAdapterProvider, Provider<AddClinic> addClinicProvider, Provider<ApiController> apiControllerProvider) {
        return new AddClinicPresenter_MembersInjector(dbAdapterProvider, addClinicProvider, apiControllerProvider);
    }

    /**
     * Each call asks every provider again, so whether instances are shared depends on how the
     * providers are scoped. A null instance is rejected with a NullPointerException before any
     * field is touched.
     */
    public void injectMembers(AddClinicPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dbAdapter = this.dbAdapterProvider.get();
            instance.addClinic = this.addClinicProvider.get();
            instance.apiController = this.apiControllerProvider.get();
        }
    }
}
