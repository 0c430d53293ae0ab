package com.valderix.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A Dagger factory that builds an AppointmentFeedbackAdapter with its no-argument constructor. It
 * then runs the given members injector on the new adapter before returning it. A new adapter is
 * made on every get call.
 */
public final class AppointmentFeedbackAdapter_Factory implements Factory<AppointmentFeedbackAdapter> {
    private final MembersInjector<AppointmentFeedbackAdapter> appointmentFeedbackAdapterMembersInjector;

    public AppointmentFeedbackAdapter_Factory(
            MembersInjector<AppointmentFeedbackAdapter> appointmentFeedbackAdapterMembersInjector) {
        this.appointmentFeedbackAdapterMembersInjector = appointmentFeedbackAdapterMembersInjector;
    }

    @Override
    public AppointmentFeedbackAdapter get() {
        // injectMembers applies the injector to the new instance and returns that same instance.
        return MembersInjectors.injectMembers(appointmentFeedbackAdapterMembersInjector, new AppointmentFeedbackAdapter());
    }

    public static Factory<AppointmentFeedbackAdapter> create(
            MembersInjector<AppointmentFeedbackAdapter> appointmentFeedbackAdapterMembersInjector) {
        return new AppointmentFeedbackAdapter_Factory(appointmentFeedbackAdapterMembersInjector);
    }
}
