// Backend stand-in: the calls of Grow: questions and answers, health tips, packages, content approval, feedback (part P8), with the state they keep.
package com.valderix.backend;

public class GrowRoutes {
    final Backend backend;

    GrowRoutes(Backend backend) {
        this.backend = backend;
    }
}
