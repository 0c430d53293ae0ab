// Backend stand-in: the calls of sign-in, session, account state, app config, sync (part P1), with the state they keep.
package com.valderix.backend;

public class CoreRoutes {
    final Backend backend;

    CoreRoutes(Backend backend) {
        this.backend = backend;
    }
}
