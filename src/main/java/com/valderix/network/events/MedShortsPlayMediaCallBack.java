/*
 * Event object carrying one flag for whether media should play.
 */
package com.valderix.network.events;

public class MedShortsPlayMediaCallBack {

    public boolean shouldPlayMedia;

    public MedShortsPlayMediaCallBack(boolean shouldPlayMedia){
        this.shouldPlayMedia = shouldPlayMedia;
    }
}
