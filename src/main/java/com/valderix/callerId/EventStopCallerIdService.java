/*
 * Event type that CallerIdService handles by stopping itself; subclasses decide whether the
 * overlay is removed first.
 */
package com.valderix.callerId;

public abstract class EventStopCallerIdService {

    public abstract boolean isShouldRemoveCallerIdView();

}
