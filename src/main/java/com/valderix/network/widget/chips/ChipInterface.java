package com.valderix.network.widget.chips;

import android.net.Uri;

/**
 * An item that ChipsView can show as a chip: its id, its label and an optional avatar.
 */
public interface ChipInterface {

    Object getId();

    Uri getAvatarUri();

    String getLabel();
}
