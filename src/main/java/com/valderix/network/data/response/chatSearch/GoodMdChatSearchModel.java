/*
 * Base class for chat search items, where each subclass reports a type code.
 */
package com.valderix.network.data.response.chatSearch;

public abstract class GoodMdChatSearchModel {
    public abstract int getType();
}
