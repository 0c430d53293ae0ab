/*
 * Fills the three field dependencies of an already constructed RecordVisitPresenter: the
 * visit-detail and record-visit components and the database adapter. The factory calls
 * injectMembers right after construction. Every injectMembers call asks each provider for a value,
 * so whether presenters share these objects depends on how the providers are scoped.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.domain.GetVisitDetail;
import com.valderix.domain.RecordVisit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordVisitPresenter_MembersInjector
    implements MembersInjector<RecordVisitPresenter> {
  private final Provider<GetVisitDetail> getVisitDetailProvider;

  private final Provider<RecordVisit> recordVisitProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  public RecordVisitPresenter_MembersInjector(
      Provider<GetVisitDetail> getVisitDetailProvider,
      Provider<RecordVisit> recordVisitProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    this.getVisitDetailProvider = getVisitDetailProvider;
    this.recordVisitProvider = recordVisitProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static MembersInjector<RecordVisitPresenter> create(
      Provider<GetVisitDetail> getVisitDetailProvider,
      Provider<RecordVisit> recordVisitProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    return new RecordVisitPresenter_MembersInjector(
        getVisitDetailProvider, recordVisitProvider, dbAdapterProvider);
  }

  @Override
  public void injectMembers(RecordVisitPresenter instance) {
    // A null target is rejected up front so the failure names its cause instead of appearing later
    // as a field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, one provider per field, in declaration order.
    instance.getVisitDetail = getVisitDetailProvider.get();
    instance.recordVisit = recordVisitProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
  }
}
