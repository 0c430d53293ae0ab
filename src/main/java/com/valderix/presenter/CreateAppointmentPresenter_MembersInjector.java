/*
 * Fills the package-private fields apiController, parsingExecutor, dbAdapter and analyticsManager
 * of a CreateAppointmentPresenter from four providers, under Dagger's MembersInjector contract.
 * The factory calls injectMembers right after construction, so presenter code that runs later,
 * such as onResume using analyticsManager, finds these fields set; create is the static way to
 * build one from the providers.
 */
package com.valderix.presenter;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAppointmentPresenter_MembersInjector
		implements MembersInjector<CreateAppointmentPresenter> {
	private final Provider<ApiController> apiControllerProvider;
	private final Provider<ParsingExecutor> parsingExecutorProvider;
	private final Provider<DBAdapter> dbAdapterProvider;
	private final Provider<AnalyticsManager> analyticsManagerProvider;

	public CreateAppointmentPresenter_MembersInjector(
			Provider<ApiController> apiControllerProvider,
			Provider<ParsingExecutor> parsingExecutorProvider,
			Provider<DBAdapter> dbAdapterProvider,
			Provider<AnalyticsManager> analyticsManagerProvider) {
		this.apiControllerProvider = apiControllerProvider;
		this.parsingExecutorProvider = parsingExecutorProvider;
		this.dbAdapterProvider = dbAdapterProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
	}

	public static MembersInjector<CreateAppointmentPresenter> create(
			Provider<ApiController> apiControllerProvider,
			Provider<ParsingExecutor> parsingExecutorProvider,
			Provider<DBAdapter> dbAdapterProvider,
			Provider<AnalyticsManager> analyticsManagerProvider) {
		return new CreateAppointmentPresenter_MembersInjector(
				apiControllerProvider,
				parsingExecutorProvider,
				dbAdapterProvider,
				analyticsManagerProvider);
	}

	@Override
	public void injectMembers(CreateAppointmentPresenter instance) {
		// A null instance is rejected before any field is assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each injection calls get on every provider, so whether presenters share an instance
		// depends on that provider.
		instance.apiController =
				apiControllerProvider.get();

		instance.parsingExecutor =
				parsingExecutorProvider.get();

		instance.dbAdapter =
				dbAdapterProvider.get();

		instance.analyticsManager =
				analyticsManagerProvider.get();

	}
}
