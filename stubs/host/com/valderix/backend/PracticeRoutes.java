// Backend stand-in: the calls of practice profile, clinics, settings, bank, fees, ROI, referrals (part P6), with the state they keep.
package com.valderix.backend;

public class PracticeRoutes {
    final Backend backend;

    PracticeRoutes(Backend backend) {
        this.backend = backend;
    }
}
