/*
 * A chat search item that carries header text and reports type code 241.
 */
package com.valderix.network.data.response.chatSearch;

public class HeaderSearchDoctorModel extends GoodMdChatSearchModel {
    public String headerText;

    @Override
    public int getType() {
        return 241;
    }
}
