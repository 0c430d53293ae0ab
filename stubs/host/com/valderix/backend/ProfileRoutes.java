// Backend stand-in: the calls of doctor profiles, membership, points, search, people-you-may-know (part P11), with the state they keep.
package com.valderix.backend;

public class ProfileRoutes {
    final Backend backend;

    ProfileRoutes(Backend backend) {
        this.backend = backend;
    }
}
