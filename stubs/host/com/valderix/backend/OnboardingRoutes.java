// Backend stand-in: the calls of sign-up and onboarding (part P2), with the state they keep.
package com.valderix.backend;

public class OnboardingRoutes {
    final Backend backend;

    OnboardingRoutes(Backend backend) {
        this.backend = backend;
    }
}
