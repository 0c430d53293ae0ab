/*
 * A serializable pair of a display name and a tag for a conversation option.
 */
package com.valderix.im4a.object;

import java.io.Serializable;

public class ConversationAdditionalOption implements Serializable {
    private String additionalOptionName;
    private String additionalOptionTag;

    public ConversationAdditionalOption(String additionalOptionName, String additionalOptionTag) {
        this.additionalOptionName = additionalOptionName;
        this.additionalOptionTag = additionalOptionTag;
    }

    public String getAdditionalOptionTag() {
        return this.additionalOptionTag;
    }

    /**
     * Returns the display name only; the tag is read through getAdditionalOptionTag.
     */
    @Override
    public String toString() {
        return this.additionalOptionName;
    }
}
