/*
 * Base for bottom-sheet intro dialogs whose subclasses supply onViewClicked and may use the
 * package-visible buttonContinue.
 */
package com.valderix.network.nux;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.widget.Button;

public abstract class NuxIntroDialog extends BottomSheetDialog {

    Button buttonContinue;

    public abstract void onViewClicked();
    protected NuxIntroDialog(Context context) {
        super(context);
    }
}
