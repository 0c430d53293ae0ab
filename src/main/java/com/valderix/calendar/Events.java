/*
 * Value pair of a timestamp and its list of calendar-library Event objects, compared by value on
 * both fields.
 */
package com.valderix.calendar;

import com.github.sundeepk.compactcalendarview.domain.Event;

import java.util.List;

class Events {

    private final List<Event> events;
    private final long timeInMillis;

    Events(long timeInMillis, List<Event> events) {
        this.timeInMillis = timeInMillis;
        this.events = events;
    }

    long getTimeInMillis() {
        return timeInMillis;
    }

    List<Event> getEvents() {
        return events;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Events event = (Events) o;

        if (timeInMillis != event.timeInMillis) return false;
        // Null-safe list comparison: two null lists are equal, while a null list and a non-null
        // one are not.
        if (events != null ? !events.equals(event.events) : event.events != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = events != null ? events.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, using the same
        // fields as equals.
        result = 31 * result + (int) (timeInMillis ^ (timeInMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Events{" +
                "events=" + events +
                ", timeInMillis=" + timeInMillis +
                '}';
    }
}
