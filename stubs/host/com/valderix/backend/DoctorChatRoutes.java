// Backend stand-in: the calls of doctor-to-doctor chat, notification centre and push (part P12), with the state they keep.
package com.valderix.backend;

public class DoctorChatRoutes {
    final Backend backend;

    DoctorChatRoutes(Backend backend) {
        this.backend = backend;
    }
}
