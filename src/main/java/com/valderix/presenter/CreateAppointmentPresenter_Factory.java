/*
 * Builds a CreateAppointmentPresenter for Dagger. get constructs a new presenter with the Context
 * from baseContextProvider, then passes it to the members injector so its four injected fields are
 * filled before it is returned; create is the static way to pair an injector with a context
 * provider.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateAppointmentPresenter_Factory
		implements Factory<CreateAppointmentPresenter> {
	private final MembersInjector<CreateAppointmentPresenter> createAppointmentPresenterMembersInjector;
	private final Provider<Context> baseContextProvider;

	public CreateAppointmentPresenter_Factory(
			MembersInjector<CreateAppointmentPresenter>
					createAppointmentPresenterMembersInjector,
			Provider<Context> baseContextProvider) {
		this.createAppointmentPresenterMembersInjector =
				createAppointmentPresenterMembersInjector;
		this.baseContextProvider = baseContextProvider;
	}

	@Override
	public CreateAppointmentPresenter get() {
		// Makes a new presenter on each call; its injected fields stay null until injectMembers
		// returns.
		return MembersInjectors.injectMembers(
				createAppointmentPresenterMembersInjector,
				new CreateAppointmentPresenter(baseContextProvider.get()));
	}

	public static Factory<CreateAppointmentPresenter> create(
			MembersInjector<CreateAppointmentPresenter>
			createAppointmentPresenterMembersInjector,
			Provider<Context> baseContextProvider) {
		return new CreateAppointmentPresenter_Factory(
				createAppointmentPresenterMembersInjector, baseContextProvider);
	}
}
