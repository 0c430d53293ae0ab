// Backend stand-in: the calls of prescriptions and medicines (part P5), with the state they keep.
package com.valderix.backend;

public class PrescriptionRoutes {
    final Backend backend;

    PrescriptionRoutes(Backend backend) {
        this.backend = backend;
    }
}
