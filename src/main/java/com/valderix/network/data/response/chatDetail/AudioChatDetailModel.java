/*
 * A chat-detail item that carries an audio play-state value and reports type code 904.
 */
package com.valderix.network.data.response.chatDetail;

public class AudioChatDetailModel extends GoodMDChatDetailModel {
    public int audioPlayedState = 140;

    @Override
    public int getType() {
        return 904;
    }
}
