package com.valderix.activity;

/**
 * EventBus event telling a listener that the video time slots changed and should be reloaded.
 * Named as PersonalFragment imports it, in the binary form of a class nested in TimeSlotActivity.
 */
public class TimeSlotActivity$EventShouldRefreshTimeSlots {
}
