// Backend stand-in: the calls of appointments, calendar and holidays (part P3), with the state they keep.
package com.valderix.backend;

public class AppointmentRoutes {
    final Backend backend;

    AppointmentRoutes(Backend backend) {
        this.backend = backend;
    }
}
