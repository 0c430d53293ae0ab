// Backend stand-in: the calls of patient consultations, chat, calls and enquiries (part P7), with the state they keep.
package com.valderix.backend;

public class ConsultRoutes {
    final Backend backend;

    ConsultRoutes(Backend backend) {
        this.backend = backend;
    }
}
