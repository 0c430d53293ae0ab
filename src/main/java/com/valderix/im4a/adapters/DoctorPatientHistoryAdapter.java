/*
 * Renders patient history items as cards in two layouts, chosen per item by its type field: "CH"
 * items get the private layout and all others get the public one. getView inflates a layout once
 * per recycled view and caches its child views in a ViewHolder stored as the view's tag. It then
 * fills the patient name, picture or initials, asked date, question body and latest reply. Private
 * cards also show an arrow or a media summary, and public cards show agree and view counts from
 * the last message. The list is kept as given, not copied, and binding the last row of a list
 * longer than two asks LoadMoreCallbacks for more data.
 */
package com.valderix.im4a.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.ImageUtils;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the patient history section.
 */
public class DoctorPatientHistoryAdapter extends BaseFragmentAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Read directly by getCount, getItem and getView, so changes made by the list's owner show up
     * on the next rebind.
     */
    private ArrayList<PublicMessage> listDoctorPatientHistory;
    /**
     * Called from the end of getView when the final row of a long enough list is bound.
     */
    private LoadMoreCallbacks loadMoreCallbacks;

    public DoctorPatientHistoryAdapter(ArrayList<PublicMessage> listDoctorPatientHistory, Context context, LoadMoreCallbacks loadMoreCallbacks) {
        mContext = context;
        this.listDoctorPatientHistory = listDoctorPatientHistory;
        // The inflater comes from the passed context once and is reused for every row.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.loadMoreCallbacks = loadMoreCallbacks;
    }

    /**
     * A type equal to "CH" in any letter case maps to 0 (private card) and anything else maps to 1
     * (public card). The type field must not be null, since equalsIgnoreCase is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        if (listDoctorPatientHistory.get(position).type.equalsIgnoreCase("CH")) {
            return 0;
        }
        return 1;
    }

    /**
     * Must match the two values getItemViewType returns, so that the list recycles each layout
     * only into rows of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return listDoctorPatientHistory.size();
    }

    @Override
    public Object getItem(int position) {
        return listDoctorPatientHistory.get(position);
    }

    @Override
    public long getItemId(int itemId) {
        return super.getItemId(itemId);
    }

    /**
     * A non-null convertView comes from a row of the same view type, so its tag is a holder whose
     * fields match this layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int doctorPatientHistoryCardType = getItemViewType(position);
        ViewHolder doctorPatientHistoryCardHolder;
        // For a new view, inflate the layout for this type and look up its children once, caching
        // them in a fresh holder.
        if (convertView == null) {
            doctorPatientHistoryCardHolder = new ViewHolder();
            switch (doctorPatientHistoryCardType) {
                case 0:
                    convertView = mInflater.inflate(R.layout.layout_doctor_patient_history_item_private, viewGroup, false);

                    doctorPatientHistoryCardHolder.tvPatientName = (TextView) convertView.findViewById(R.id.tv_patient_name);
                    doctorPatientHistoryCardHolder.tvQuestionAskedDate = (TextView) convertView.findViewById(R.id.tv_patient_aksed_date);
                    doctorPatientHistoryCardHolder.tvLastMessageContent = (TextView) convertView.findViewById(R.id.tv_history_last_message);
                    doctorPatientHistoryCardHolder.ivPatientProfilePic = (RoundedImage) convertView.findViewById(R.id.iv_patient_profile_pic);
                    doctorPatientHistoryCardHolder.tvPatientInitials = (TextView) convertView.findViewById(R.id.txtVw_patientInitialsAlias);
                    doctorPatientHistoryCardHolder.layoutPatientInitials = (RelativeLayout) convertView.findViewById(R.id.relLyt_txtPicInitials_patient);
                    doctorPatientHistoryCardHolder.tvValderixReply = (TextView) convertView.findViewById(R.id.tv_valderix_reply);
                    // Only the private layout has the data-type icon. On public cards
                    // ivDataTypeInfo stays null, and the later null checks depend on that.
                    doctorPatientHistoryCardHolder.ivDataTypeInfo = (ImageView) convertView.findViewById(R.id.iv_message_data_info);
                    doctorPatientHistoryCardHolder.tvPatientQuestionContent = (TextView) convertView.findViewById(R.id.tv_question_content);
                    break;
                case 1:
                    convertView = mInflater.inflate(R.layout.layout_doctor_patient_history_item_public, viewGroup, false);
                    doctorPatientHistoryCardHolder.tvPatientName = (TextView) convertView.findViewById(R.id.tv_patient_name_public);
                    doctorPatientHistoryCardHolder.tvQuestionAskedDate = (TextView) convertView.findViewById(R.id.tv_patient_aksed_date_public);
                    doctorPatientHistoryCardHolder.tvLastMessageContent = (TextView) convertView.findViewById(R.id.tv_history_last_message_public);
                    doctorPatientHistoryCardHolder.ivPatientProfilePic = (RoundedImage) convertView.findViewById(R.id.iv_patient_profile_pic_public);
                    doctorPatientHistoryCardHolder.tvPatientInitials = (TextView) convertView.findViewById(R.id.txtVw_patientInitialsAlias_public);
                    doctorPatientHistoryCardHolder.layoutPatientInitials = (RelativeLayout) convertView.findViewById(R.id.relLyt_txtPicInitials_patient_public);
                    // Only the public layout has the agree and view count texts. On private cards
                    // these holder fields stay null.
                    doctorPatientHistoryCardHolder.tvDoctorResponseThanked = (TextView) convertView.findViewById(R.id.tv_history_last_message_agree_public);
                    doctorPatientHistoryCardHolder.tvDoctorResponseViewed = (TextView) convertView.findViewById(R.id.tv_history_last_message_views_public);
                    doctorPatientHistoryCardHolder.tvValderixReply = (TextView) convertView.findViewById(R.id.tv_valderix_reply_public);
                    doctorPatientHistoryCardHolder.tvPatientQuestionContent = (TextView) convertView.findViewById(R.id.tv_question_content_public);
                    break;

            }
            // Because the holder is stored as the view's tag, a recycled view skips every
            // findViewById call.
            convertView.setTag(doctorPatientHistoryCardHolder);
        } else {
            doctorPatientHistoryCardHolder = (ViewHolder) convertView.getTag();
        }
        PublicMessage doctorPatientHistoryItem = listDoctorPatientHistory.get(position);
        // A null item skips all binding but still reaches the load-more check below.
        if (doctorPatientHistoryItem != null) {
            // from must be non-null, because its name, picture URL and initials are read without a
            // check.
            Contact patientContact = doctorPatientHistoryItem.from;
            PublicMessage lastResponseFromDoctor = doctorPatientHistoryItem.lastMessage;
            String patientName = patientContact.getFormattedName();
            String patientProfilePic = patientContact.getPicUrl();
            long questionAskedDate = doctorPatientHistoryItem.created;
            if (!TextUtils.isEmpty(patientName)) {
                doctorPatientHistoryCardHolder.tvPatientName.setText(patientName);
            }
            // Passes the picture view and the initials views together with the URL and initials;
            // which of them shows is decided inside ImageUtils.
            ImageUtils.setImageOrInitials(mContext, doctorPatientHistoryCardHolder.ivPatientProfilePic, patientProfilePic,
                    doctorPatientHistoryCardHolder.layoutPatientInitials, doctorPatientHistoryCardHolder.tvPatientInitials, patientContact.getNameInitials());

            // show an arrow when the last message came from the patient (public cards have no such icon)
            if (lastResponseFromDoctor != null && lastResponseFromDoctor.from.getType().equalsIgnoreCase("patient")
                    && doctorPatientHistoryCardHolder.ivDataTypeInfo != null) {
                doctorPatientHistoryCardHolder.ivDataTypeInfo.setImageResource(R.drawable.ic_msg_arrow_gray);
                doctorPatientHistoryCardHolder.ivDataTypeInfo.setVisibility(View.VISIBLE);
            } else if (doctorPatientHistoryCardHolder.ivDataTypeInfo != null) {
                doctorPatientHistoryCardHolder.ivDataTypeInfo.setVisibility(View.GONE);
            }
            // A created time of 0 or below leaves the date text untouched. Otherwise the text
            // reads "Asked " followed by the RavenUtils formatted time.
            if (questionAskedDate > 0) {
                String formattedTimeDisplay = "Asked " + RavenUtils.getFormattedTimeForDisplay(questionAskedDate);
                doctorPatientHistoryCardHolder.tvQuestionAskedDate.setText(formattedTimeDisplay);
            }
            // An empty question body hides its text view instead of leaving a blank line.
            if (!TextUtils.isEmpty(doctorPatientHistoryItem.body)) {
                doctorPatientHistoryCardHolder.tvPatientQuestionContent.setVisibility(View.VISIBLE);
                doctorPatientHistoryCardHolder.tvPatientQuestionContent.setText(doctorPatientHistoryItem.body);
            } else {
                doctorPatientHistoryCardHolder.tvPatientQuestionContent.setVisibility(View.GONE);
            }
            // With no last message, the card shows the item's valderixReply. If that is empty, it
            // shows the no-response string. The arrow icon is hidden in both cases.
            if (lastResponseFromDoctor == null) {
                doctorPatientHistoryCardHolder.tvLastMessageContent.setVisibility(View.GONE);
                doctorPatientHistoryCardHolder.tvValderixReply.setVisibility(View.VISIBLE);
                if (doctorPatientHistoryCardHolder.ivDataTypeInfo != null) {
                    doctorPatientHistoryCardHolder.ivDataTypeInfo.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(doctorPatientHistoryItem.valderixReply)) {
                    doctorPatientHistoryCardHolder.tvValderixReply.setText(doctorPatientHistoryItem.valderixReply);
                } else {
                    doctorPatientHistoryCardHolder.tvValderixReply.setText(mContext.getResources().getString(R.string.str_no_response_from_doctor));
                }
            } else {
                // With a last message, its body replaces the reply text. On private cards, the
                // switch below may overwrite this text with a media summary.
                doctorPatientHistoryCardHolder.tvLastMessageContent.setVisibility(View.VISIBLE);
                doctorPatientHistoryCardHolder.tvValderixReply.setVisibility(View.GONE);
                doctorPatientHistoryCardHolder.tvLastMessageContent.setText(lastResponseFromDoctor.body);
            }


            // Per-layout extras run after the shared fields so they can override them. Private
            // cards may swap the last-message text and arrow icon for media info, and public cards
            // fill in the counts.
            switch (doctorPatientHistoryCardType) {
                case 0:
                    // When there is no last message, the hidden last-message view still gets the
                    // no-response string. The text the user sees is in the reply view set above.
                    if (doctorPatientHistoryItem.lastMessage == null) {
                        doctorPatientHistoryCardHolder.tvLastMessageContent.setText(mContext.getResources().getString(R.string.str_no_response_from_doctor));
                    } else {
                        PublicMessage responseFromDoctor = doctorPatientHistoryItem.lastMessage;
                        doctorPatientHistoryCardHolder.tvLastMessageContent.setText(responseFromDoctor.body);
                    }
                    if (lastResponseFromDoctor != null) {
                        // Only the first media item is summarised, and its type string becomes the
                        // text. "audio" is replaced by its getDuration formatted as minutes and
                        // seconds, and the icon switches to the record drawable over any patient
                        // arrow set earlier. "image" becomes "Image", and any other type is shown
                        // as it is.
                        List<MediaSRO> mediaSROs = lastResponseFromDoctor.mediaSROs;
                        if (mediaSROs != null && mediaSROs.size() > 0) {
                            String content = lastResponseFromDoctor.mediaSROs.get(0).getMediaType();
                            if (content.equalsIgnoreCase("audio")) {
                                if (!TextUtils.isEmpty(content) && content.length() > 1) {
                                    content = RavenUtils.getMMSSDUrationFormatFromSeconds(lastResponseFromDoctor.mediaSROs.get(0).getDuration());
                                }
                                doctorPatientHistoryCardHolder.ivDataTypeInfo.setImageResource(R.drawable.ic_record);
                                doctorPatientHistoryCardHolder.ivDataTypeInfo.setVisibility(View.VISIBLE);

                            } else if (content.equalsIgnoreCase("image")) {
                                if (!TextUtils.isEmpty(content) && content.length() > 1) {
                                    content = Character.toUpperCase(content.charAt(0)) + content.substring(1);
                                }

                            }
                            doctorPatientHistoryCardHolder.tvLastMessageContent.setText(content);
                        }


                    }
                    break;
                case 1:
                    // The agree text comes from tuCount: 0 hides it, 1 shows "1 Doctor Agrees",
                    // and any other value, such as 4, shows "4 doctors agree".
                    if (doctorPatientHistoryItem.lastMessage != null) {
                        String doctorAgreeText;
                        final int doctorResponseAgreeCount = doctorPatientHistoryItem.lastMessage.tuCount;
                        switch (doctorResponseAgreeCount) {
                            case 0:
                                doctorPatientHistoryCardHolder.tvDoctorResponseThanked.setVisibility(View.GONE);
                                break;
                            case 1:
                                doctorAgreeText = "1 Doctor Agrees";
                                doctorPatientHistoryCardHolder.tvDoctorResponseThanked.setVisibility(View.VISIBLE);
                                doctorPatientHistoryCardHolder.tvDoctorResponseThanked.setText(doctorAgreeText);
                                break;
                            default:
                                doctorAgreeText = doctorResponseAgreeCount + " doctors agree";
                                doctorPatientHistoryCardHolder.tvDoctorResponseThanked.setVisibility(View.VISIBLE);
                                doctorPatientHistoryCardHolder.tvDoctorResponseThanked.setText(doctorAgreeText);
                        }
                    }
                    if (doctorPatientHistoryItem.lastMessage != null) {
                        String doctorResponseNumberViews;
                        // View count uses the same scheme: 0 hides the text, 1 gives "1 View", and
                        // 12 gives "12 Views".
                        final int doctorResponseVoewCount = doctorPatientHistoryItem.lastMessage.viewCount;
                        switch (doctorResponseVoewCount) {
                            case 0:
                                doctorPatientHistoryCardHolder.tvDoctorResponseViewed.setVisibility(View.GONE);
                                break;
                            case 1:
                                doctorResponseNumberViews = "1 View";
                                doctorPatientHistoryCardHolder.tvDoctorResponseViewed.setVisibility(View.VISIBLE);
                                doctorPatientHistoryCardHolder.tvDoctorResponseViewed.setText(doctorResponseNumberViews);
                                break;
                            default:
                                doctorResponseNumberViews = doctorResponseVoewCount + " Views";
                                doctorPatientHistoryCardHolder.tvDoctorResponseViewed.setVisibility(View.VISIBLE);
                                doctorPatientHistoryCardHolder.tvDoctorResponseViewed.setText(doctorResponseNumberViews);
                        }
                    } else {
                        // Without a last message, both count texts are hidden, so a recycled
                        // public card does not keep counts from an earlier item.
                        doctorPatientHistoryCardHolder.tvDoctorResponseThanked.setVisibility(View.GONE);
                        doctorPatientHistoryCardHolder.tvDoctorResponseViewed.setVisibility(View.GONE);
                    }

                    break;
            }
        }
        // Asks for more data each time the last row is bound, but only when the list has more than
        // two items. With 10 items, binding position 9 calls onLoadMore, while lists of one or two
        // never do. The callback runs again on every rebind of that row.
        if (listDoctorPatientHistory.size() > 2 && position == listDoctorPatientHistory.size() - 1) {
            loadMoreCallbacks.onLoadMore();
        }
        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    /**
     * One holder type serves both layouts. Fields that a layout lacks stay null, so any code
     * reading them must check the card type or null first.
     */
    class ViewHolder {
        TextView tvPatientName, tvQuestionAskedDate, tvLastMessageContent, tvPatientInitials, tvDoctorResponseThanked,
                tvDoctorResponseViewed, tvValderixReply, tvPatientQuestionContent;
        RoundedImage ivPatientProfilePic;
        ImageView ivDataTypeInfo;
        RelativeLayout layoutPatientInitials;
    }
}
