/*
 * Shows one open question in a RecyclerView row: the patient summary, the question text, an avatar
 * for the registered user and, when the question has a reply, the latest responder's name, picture
 * and answer. The constructor binds the views through ButterKnife and keeps the click listener
 * only through a weak reference. loadDataIntoUi must then be called on each bind to fill the row.
 * Row, share, agree and reply taps go to that listener with the holder's current adapter position,
 * while the report icon posts an event on the default EventBus instead.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.fragment.FragmentOpenQuestions;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class TopQuestionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Layout resource the adapter inflates for this row; every id the binding class looks up must
     * exist in it.
     */
    public static int getMainLayout() {

        return R.layout.row_top_question_item;
    }

    private final Context mContext;
    /**
     * Stays null when no listener was given. The weak reference keeps the holder from holding the
     * listener alive, so taps are dropped once the listener has been collected.
     */
    private WeakReference<TopQuestionHolderListener> myClickListenerWeakReference;

    /**
     * Each callback receives only the adapter position, so the adapter must map it back to its own
     * item.
     */
    public interface TopQuestionHolderListener extends MyClickListener {
        void onShareTapped(int position);
        void onAgreeTapped(int position);
        void onReplyTapped(int position);
    }

    // Views are bound by TopQuestionViewHolder_ViewBinding
    CustomFontTextView txtVwDocNameTop;
    View vwDivider;
    ImageView imgVwReportIssue;
    ImageView imgVwShare;
    CustomFontTextView txtVwPatientInfo;
    CustomFontTextView txtVwPatientHeightWeight;
    CustomFontTextView txtVwMedicalConditions;
    CustomFontTextView txtVwMedication;
    CustomFontTextView txtVwAllergies;
    CustomFontTextView txtVwQuestion;
    RoundedImage imageVwProfilePic;
    CustomFontTextView txtVwDocInitialsAlias;
    FrameLayout frmLytAvatar;
    CustomFontTextView txtVwDocName;
    CustomFontTextView txtVwDocSpeciality;
    CustomFontTextView txtVwPostedTime;
    CustomFontTextView txtVwDocAnswer;
    CustomFontTextView txtVwAgree;
    CustomFontTextView txtVwAgreeCount;
    View view2;
    /**
     * Picture URL loaded into the same avatar that shows the registered user's initial; it is
     * fixed for the holder's lifetime and reapplied on every bind when non-empty.
     */
    private String doctorProfilePic;
    AvatarView imageVwProfile;
    CustomFontTextView txtVwReply;
    View layout_lastResponse;
    View view3;

    public TopQuestionViewHolder(Context context, View itemView, TopQuestionHolderListener myClickListener, String doctorProfilePic) {
        super(itemView);
        // Must run before any view field is touched: ButterKnife.bind creates the matching
        // _ViewBinding, which assigns the fields and wires the share, agree and reply click
        // handlers.
        ButterKnife.bind(this, itemView);
        mContext = context;
        this.doctorProfilePic = doctorProfilePic;
        if (myClickListener != null) {
            myClickListenerWeakReference = new WeakReference<>(myClickListener);
        }

        final TopQuestionViewHolder holder = TopQuestionViewHolder.this;

        // The position is read at click time rather than at construction, so it follows the row
        // after items are inserted or moved; it is RecyclerView.NO_POSITION while adapter changes
        // are not yet laid out, and it is passed on as is.
        itemView.setOnClickListener(v -> {
            if (myClickListenerWeakReference != null && myClickListenerWeakReference.get() != null) {
                TopQuestionHolderListener myClickListenerReference = myClickListenerWeakReference.get();
                myClickListenerReference.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * Called from the binding's click handler on imgVwShare; it does nothing when no listener is
     * held.
     */
    public void onShareClicked(View view) {
        if (myClickListenerWeakReference != null && myClickListenerWeakReference.get() != null) {
            TopQuestionHolderListener myClickListenerReference = myClickListenerWeakReference.get();
            myClickListenerReference.onShareTapped(getAdapterPosition());
        }
    }

    public void loadDataIntoUi(PublicMessage publicMessage) {
        PublicMessage lastResponse = publicMessage.lastMessage;

        String name = RavenPreferences.getRegisteredUserName(mContext);
        // The avatar first gets the first character of the registered user's name on a light grey
        // background, or "L" when no name is stored, so something shows before or instead of the
        // picture. Example: "Sam" gives "S".
        imageVwProfile.setInitialsAndBackGround((!TextUtils.isEmpty(name)) ? name.substring(0, 1) : "L", mContext.getResources().getColor(R.color.light_grey));
        if(!TextUtils.isEmpty(doctorProfilePic)) {
            imageVwProfile.loadImageFromUrl(doctorProfilePic);
        }

        // When empty, the view is cleared so no text from its previous bind remains.
        if(!TextUtils.isEmpty(publicMessage.getFormattedPatientData())) {
            txtVwPatientInfo.setText(publicMessage.getFormattedPatientData());
        } else {
            txtVwPatientInfo.setText("");
        }

        // Height and weight are hidden on every bind, which also undoes any visibility left over
        // from a recycled row.
        txtVwPatientHeightWeight.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(publicMessage.body)) {
            // Long questions are cut off and get a dimmed "Continue Reading" suffix
            if (publicMessage.body.length() > 150) {

                String trimmedAnswer = publicMessage.body.substring(0, 150) + "...Continue Reading";

                Spannable wordtoSpan = new SpannableString(trimmedAnswer);

                // Dims and shrinks characters 150 to the end of the string, which is 150 to 169 in
                // the example above.
                wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)),
                        150, trimmedAnswer.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new RelativeSizeSpan(0.9f), 150, trimmedAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtVwQuestion.setText(wordtoSpan);
            } else
                txtVwQuestion.setText(publicMessage.body);
        } else {
            // A null or empty body clears the view for the same reason as the patient text above.
            txtVwQuestion.setText("");
        }

        // The message is stored as a tag on each action view, so a listener can read the row's
        // current message from the clicked view instead of from a captured variable.
        imgVwShare.setTag(publicMessage);
        imgVwReportIssue.setTag(publicMessage);
        txtVwReply.setTag(publicMessage);

        final TopQuestionViewHolder holder = TopQuestionViewHolder.this;
        // A new listener replaces the previous one on each bind. The subscriber to
        // EventOpenQuestionReported receives both the tagged message and the holder's position at
        // tap time.
        imgVwReportIssue.setOnClickListener(view ->
        {
            FragmentOpenQuestions.EventOpenQuestionReported eventOpenQuestionReported = new FragmentOpenQuestions.EventOpenQuestionReported(
                    (PublicMessage) view.getTag(), holder.getAdapterPosition()
            );
            EventBus.getDefault().post(eventOpenQuestionReported);
        });

        // These three views are hidden on every bind, leaving only the combined text from
        // getFormattedPatientData.
        txtVwAllergies.setVisibility(View.GONE);
        txtVwMedication.setVisibility(View.GONE);
        txtVwMedicalConditions.setVisibility(View.GONE);

        // With a reply, its details are filled and the reply block and its dividers are shown;
        // without one, the same four views are hidden. Both branches must touch the same views so
        // that recycled rows stay consistent.
        if(lastResponse != null) {

            loadLastResponseData(lastResponse);
            SpannableString topDoctorName = publicMessage.getFormattedTopDoctorName();

            // When the formatted name is empty, txtVwDocNameTop keeps its earlier text but is
            // still made visible below.
            if(!TextUtils.isEmpty(topDoctorName)) {

                txtVwDocNameTop.setText(topDoctorName);
            }
            view3.setVisibility(View.VISIBLE);
            vwDivider.setVisibility(View.VISIBLE);
            txtVwDocNameTop.setVisibility(View.VISIBLE);
            layout_lastResponse.setVisibility(View.VISIBLE);

        } else {

            vwDivider.setVisibility(View.GONE);
            txtVwDocNameTop.setVisibility(View.GONE);
            layout_lastResponse.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the reply block from the last response's sender and body. Name, speciality and answer
     * are set only when non-empty; otherwise those views keep the text they already had.
     */
    private void loadLastResponseData(PublicMessage lastResponse) {
        Contact answerFrom = lastResponse.from;
        if(!TextUtils.isEmpty(answerFrom.getFormattedName())) {
            txtVwDocName.setText(answerFrom.getFormattedName());
        }

        if(!TextUtils.isEmpty(answerFrom.getSpeciality())) {

            txtVwDocSpeciality.setText(answerFrom.getSpeciality());
        }

        // With a picture URL, the round image is shown and loaded through RavenUtils with
        // ic_user_avatar passed along; otherwise the sender's initials take its place. In both
        // cases exactly one of the two views is visible.
        if(!TextUtils.isEmpty(answerFrom.getPicUrl())) {
            imageVwProfilePic.setVisibility(View.VISIBLE);
            txtVwDocInitialsAlias.setVisibility(View.GONE);
            RavenUtils.loadImageThroughPicasso(mContext, answerFrom.getPicUrl(), imageVwProfilePic, R.drawable.ic_user_avatar);
        } else {
            imageVwProfilePic.setVisibility(View.GONE);
            txtVwDocInitialsAlias.setText(answerFrom.getNameInitials());
            txtVwDocInitialsAlias.setVisibility(View.VISIBLE);
        }

        // Posted time, agree text and agree count are hidden on every bind of this row.
        txtVwPostedTime.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(lastResponse.body)) {

            // Same trimming as the question, at 120 chars. Example: 120 plus 19 is 139 chars, and
            // the dimmed span covers 120 to 139.
            if (lastResponse.body.length() > 120) {

                String trimmedAnswer = lastResponse.body.substring(0, 120) + "...Continue Reading";

                Spannable wordtoSpan = new SpannableString(trimmedAnswer);

                wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)),
                        120, trimmedAnswer.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new RelativeSizeSpan(0.9f), 120, trimmedAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtVwDocAnswer.setText(wordtoSpan);
            } else
                txtVwDocAnswer.setText(lastResponse.body);
        }
        txtVwAgree.setVisibility(View.GONE);
        txtVwAgreeCount.setVisibility(View.GONE);
    }

    /**
     * Called by the binding's click handler on txtVwAgree; it forwards the position to
     * onAgreeTapped when a listener is held.
     */
    public void txtVw_agree() {

        if(myClickListenerWeakReference != null && myClickListenerWeakReference.get() != null) {
            TopQuestionHolderListener myClickListenerReference = myClickListenerWeakReference.get();
            myClickListenerReference.onAgreeTapped(getAdapterPosition());
        }
    }

    /**
     * Tied to txtVwReply through the binding class, so it reports a reply tap. A tap on the row
     * itself goes through the itemView listener set in the constructor.
     */
    public void onViewClicked(View view) {

        if(myClickListenerWeakReference != null && myClickListenerWeakReference.get() != null) {

            TopQuestionHolderListener myClickListenerReference = myClickListenerWeakReference.get();
            myClickListenerReference.onReplyTapped(getAdapterPosition());
        }
    }
}
