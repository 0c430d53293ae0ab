// Stand-in for OpenTok's OpentokError (its native runtime isn't served here). The device-less
// session never fails, so none is made; the app's listeners only name the type.
package com.opentok.android;

public class OpentokError {
}
