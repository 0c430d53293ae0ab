// Stand-in for OpenTok's Connection (its native runtime isn't served here): one party's
// connection to a session, told apart by identity.
package com.opentok.android;

public class Connection {
}
