/*
 * A chat search item that holds a GoodMDChatUser in usersBean and reports type code 19.
 */
package com.valderix.network.data.response.chatSearch;

import com.valderix.network.data.response.GoodMDChatUser;

public class ChatSearchDoctorModel extends GoodMdChatSearchModel {
    public GoodMDChatUser usersBean;

    @Override
    public int getType() {
        return 19;
    }
}
