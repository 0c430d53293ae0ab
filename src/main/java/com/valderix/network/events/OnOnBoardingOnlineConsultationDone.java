/*
 * Event with no fields; only its type and no-argument constructor exist.
 */
package com.valderix.network.events;

public class OnOnBoardingOnlineConsultationDone {
	public OnOnBoardingOnlineConsultationDone(){

	}
}
