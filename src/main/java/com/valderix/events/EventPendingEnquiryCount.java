/*
 * Empty class with no fields; only its type can carry meaning.
 */
package com.valderix.events;

public class EventPendingEnquiryCount {
}
