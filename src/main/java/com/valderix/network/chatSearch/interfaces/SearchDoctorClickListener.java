/*
 * Callback for a doctor search list: one method for inviting a doctor, one for opening a result.
 */
package com.valderix.network.chatSearch.interfaces;

import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;

public interface SearchDoctorClickListener {
    void onInviteDoctorClick(int itemPosition, Integer id);

    void onSearchChatItemClick(ChatSearchDoctorModel chatSearchDoctorModel);
}
