// Stand-in for OpenTok's Stream (its native runtime isn't served here): one party's media
// stream, told apart by identity.
package com.opentok.android;

public class Stream {
}
