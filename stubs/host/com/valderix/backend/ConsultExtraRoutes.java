// Backend stand-in: the calls of patient consultations after the chat itself (part P7: video-consult
// scheduling, ratings, a patient's history, reported issues), with the state they keep. The
// conversations themselves are ConsultRoutes'.
package com.valderix.backend;

public class ConsultExtraRoutes {
    final Backend backend;

    ConsultExtraRoutes(Backend backend) {
        this.backend = backend;
    }
}
