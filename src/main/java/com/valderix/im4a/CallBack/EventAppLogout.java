/*
 * Logout event with a flag, fixed at construction, telling receivers whether to close XMPP.
 */
package com.valderix.im4a.CallBack;

public class EventAppLogout {

    private boolean shouldCloseXMPP;

    public EventAppLogout(boolean shouldCloseXMPP) {
        this.shouldCloseXMPP = shouldCloseXMPP;
    }

    public boolean isShouldCloseXMPP() {
        return shouldCloseXMPP;
    }
}
