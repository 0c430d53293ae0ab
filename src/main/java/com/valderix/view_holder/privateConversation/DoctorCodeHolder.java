/*
 * Renders a row showing the doctor's code and reports share taps. The text does not come from the
 * model: loadDataIntoUi reads the code from AppPreferences using the context given at
 * construction, and it only checks the model for null. onViewClicked forwards a tap to the share
 * listener when one was supplied.
 */
package com.valderix.view_holder.privateConversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.object.privateConversation.BasePrivateConversationModel;
import com.valderix.object.privateConversation.DoctorCodeModel;
import com.valderix.utils.AppPreferences;

public class DoctorCodeHolder extends BasePrivateConversationHolder {

    CustomFontTextView txtDoctorCode;
    LinearLayout layoutWhatsappDoctorCodeShare;
    private Context context;

    private DoctorCodeHolder.ShareDoctorCodeListener shareDoctorCodeListener;

    public DoctorCodeHolder(final View view, Context context, ShareDoctorCodeListener shareDoctorCodeListener){
        super(view);
        this.context = context;
        this.shareDoctorCodeListener = shareDoctorCodeListener;
    }

    public static int getMainLayout() {
        return R.layout.row_doctor_code;
    }

    @Override
    public void loadDataIntoUi(BasePrivateConversationModel basePrivateConversationModel) {
        // Another model subtype throws ClassCastException; a null model skips the update and
        // leaves whatever text a recycled row last showed.
        DoctorCodeModel doctorCodeModel = (DoctorCodeModel) basePrivateConversationModel;
        if (doctorCodeModel != null) {
            txtDoctorCode.setText(AppPreferences.getDoctorCode(context));
        }
    }

    /**
     * With no listener the tap is dropped.
     */
    public void onViewClicked() {
        if (shareDoctorCodeListener != null) {
            shareDoctorCodeListener.onShareDoctorCodeClicked();
        }
    }

    public interface ShareDoctorCodeListener {
        void onShareDoctorCodeClicked();
    }
}
