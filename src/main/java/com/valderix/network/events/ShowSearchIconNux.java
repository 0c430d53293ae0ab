/*
 * Marker event with no fields; the type alone carries the signal.
 */
package com.valderix.network.events;

public class ShowSearchIconNux {
}
