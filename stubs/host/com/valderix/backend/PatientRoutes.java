// Backend stand-in: the calls of patients, visits, payments, expenses and dashboard (part P4), with the state they keep.
package com.valderix.backend;

public class PatientRoutes {
    final Backend backend;

    PatientRoutes(Backend backend) {
        this.backend = backend;
    }
}
