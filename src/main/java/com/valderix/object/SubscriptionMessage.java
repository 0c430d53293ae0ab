/*
 * Holds a subscription message's id, heading, message text and hyperlink as plain strings with no
 * parsing or checking. Every field stays null until its setter is called.
 */
package com.valderix.object;

public class SubscriptionMessage {

    String mId;

    String mHeading;

    String mMessage;

    String mHyperlink;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmHeading() {
        return mHeading;
    }

    public void setmHeading(String mHeading) {
        this.mHeading = mHeading;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmHyperlink() {
        return mHyperlink;
    }

    public void setmHyperlink(String mHyperlink) {
        this.mHyperlink = mHyperlink;
    }

}
