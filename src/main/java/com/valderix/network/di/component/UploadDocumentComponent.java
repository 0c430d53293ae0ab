/*
 * Gathers six onboarding fragments behind one component interface, with one overloaded inject
 * method per fragment type.
 */
package com.valderix.network.di.component;

import com.valderix.network.onboarding.ConsultOnlineFragment;
import com.valderix.network.onboarding.clinic.AddClinicFragment;
import com.valderix.network.onboarding.document.UploadDocumentFragment;
import com.valderix.network.onboarding.panCard.PanCardDetailFragment;
import com.valderix.network.onboarding.profile.EditProfileFragment;
import com.valderix.network.onboarding.settingup.SettingUpFragment;

public interface UploadDocumentComponent {
    /**
     * Java picks the overload from the argument's static type at compile time, so a caller holding
     * a plain Fragment reference must cast before calling.
     */
    void inject(ConsultOnlineFragment consultOnlineFragment);
    void inject(AddClinicFragment addClinicFragment);
    void inject(UploadDocumentFragment uploadDocumentFragment);
    void inject(PanCardDetailFragment panCardDetailFragment);
    void inject(EditProfileFragment editProfileFragment);
    void inject(SettingUpFragment settingUpFragment);
}
