/*
 * Builds a new EducationAdapter on each get and runs the supplied members injector on it before
 * returning it. create is the static way to obtain this factory.
 */
package com.valderix.network.onboarding.education;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EducationAdapter_Factory implements Factory<EducationAdapter> {
  /**
   * Applied to every adapter that get creates.
   */
  private final MembersInjector<EducationAdapter> educationAdapterMembersInjector;

  public EducationAdapter_Factory(MembersInjector<EducationAdapter> educationAdapterMembersInjector) {
    this.educationAdapterMembersInjector = educationAdapterMembersInjector;
  }

  @Override
  public EducationAdapter get() {
    return MembersInjectors.injectMembers(
        educationAdapterMembersInjector, new EducationAdapter());
  }

  public static Factory<EducationAdapter> create(
      MembersInjector<EducationAdapter> educationAdapterMembersInjector) {
    return new EducationAdapter_Factory(educationAdapterMembersInjector);
  }
}
