/*
 * Renders a chat action message: the private message's JSON body is parsed into an
 * ActionMessageBody, and its header, call-to-action button and list of strips are built as views
 * inside a recycled row. Input strips write the user's choices back into the parsed body's AmStrip
 * objects through setKey and setValue. The button's click handler later reads those same objects.
 * Deep-link and download actions build a URL with the CTA code and key-value pairs appended, and
 * any other action checks mandatory strips and sends a request through the registered app
 * instance. The reply arrives in onDataReceived, which dismisses the progress dialog and parses
 * the result on a ParsingExecutor to show a status message. loadDataIntoUI must run before any
 * click, because every other method reads the context, body and pixel sizes it sets.
 */
package com.valderix.im4a.view_holders;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.View.SimpleCheckBoxDialog;
import com.valderix.im4a.adapters.SimpleSpinnerAdapter;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.fragment.FragmentChat;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.ActionMessageBody;
import com.valderix.im4a.object.ActionMessageSubmitResponse;
import com.valderix.im4a.object.AmLine;
import com.valderix.im4a.object.AmStrip;
import com.valderix.im4a.object.AmctaObject;
import com.valderix.im4a.object.KeyValuePair;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * View references are looked up once in the constructor, while everything else is replaced on each
 * bind. Because each bind parses the body again, values chosen during an earlier bind are not
 * carried over when the row is bound again.
 */
public class ChatAMViewHolder extends RecyclerView.ViewHolder implements ApiDataReceiveCallback {
    private Context mContext;
    /**
     * Parsed body for the current bind, or null after a parse failure. It also serves as the form
     * state: input strips store the user's selections in its amStrips list, and hitUserInputAPI
     * reads them from there.
     */
    private ActionMessageBody mActionMessageBody;
    /**
     * Pixel sizes read from dimension resources on every bind; getDimension returns a float, and
     * the int cast truncates it.
     */
    private int fiveDP;
    private int fifteenDP;
    /**
     * Rebuilt by initLayoutParams, then given exactly one left or right alignment rule before
     * being applied to the card.
     */
    private RelativeLayout.LayoutParams chatLayoutParams;
    /**
     * Progress dialog shown while the API request is pending; onDataReceived is the only place in
     * this class that dismisses it.
     */
    private ProgressDialog dialog;
    private int tenDP;
    private FragmentChat mFragmentChat;
    /**
     * These codes are compared case-insensitively with the CTA's urlType. Any urlType other than
     * the deep-link and download codes goes to hitUserInputAPI.
     */
    private final String BTN_ACTION_TYPE_DOWNLAOD = "DWNLD";
    private final String BTN_ACTION_TYPE_HIT_API = "API";
    private final String BTN_ACTION_TYPE_DEEPLINK = "DL";
    private RelativeLayout relLyt_actionMessage;
    private ImageView imgVw_headerImage;
    private CustomFontTextView txtVw_header;
    private CustomFontTextView txtVw_headerDescription;
    private CustomFontTextView txtVw_ctaDescription;
    private LinearLayout lnrLyt_strips;
    private Button btn_cta;

    /**
     * The inflated row must contain every id looked up here, because the casts and later calls
     * assume each view exists.
     */
    public ChatAMViewHolder(View convertView) {
        super(convertView);
        relLyt_actionMessage = (RelativeLayout) convertView.findViewById(R.id.relLyt_actionMessage);
        imgVw_headerImage = (ImageView) convertView.findViewById(R.id.imgVw_headerImage);
        txtVw_header = (CustomFontTextView) convertView.findViewById(R.id.txtVw_header);
        txtVw_headerDescription = (CustomFontTextView) convertView.findViewById(R.id.txtVw_headerDescription);
        txtVw_ctaDescription = (CustomFontTextView) convertView.findViewById(R.id.txtVw_ctaDescription);
        lnrLyt_strips = (LinearLayout) convertView.findViewById(R.id.lnrLyt_strips);
        btn_cta = (Button) convertView.findViewById(R.id.btn_cta);
    }

    /**
     * Order matters here: the context, pixel sizes and fragment are stored first, the body is
     * parsed next, and only then are the header, CTA, strips, alignment and click listener set up
     * from that body.
     */
    public void loadDataIntoUI(PrivateMessage privateMessage, Context context, boolean isFromPatient, FragmentChat fragmentChat, int position) {
        this.mContext = context;
        fiveDP = (int) mContext.getResources().getDimension(R.dimen.margin_five);
        tenDP = (int) mContext.getResources().getDimension(R.dimen.padding_normal);
        fifteenDP = (int) mContext.getResources().getDimension(R.dimen.margin_fifteen);
        mFragmentChat = fragmentChat;

        // If parsing fails, the body is set to null, the whole card is hidden, and nothing below
        // runs for this bind.
        try {
            mActionMessageBody = LoganSquare.parse(privateMessage.body, ActionMessageBody.class);
            relLyt_actionMessage.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("ChatAMViewHolder", "Unable to parse action message", e);
            mActionMessageBody = null;
            relLyt_actionMessage.setVisibility(View.GONE);
            return;
        }

        // Html.fromHtml followed by toString drops all markup, so only plain text is shown. When
        // the title is empty, the view is left as it was, so it keeps any text from an earlier
        // bind of this recycled holder.
        if (!TextUtils.isEmpty(mActionMessageBody.getHeaderStrip().title)) {
            Spanned titleSpan = Html.fromHtml(mActionMessageBody.getHeaderStrip().title);
            txtVw_header.setText(titleSpan.toString(), TextView.BufferType.SPANNABLE);
        }

        if (!TextUtils.isEmpty(mActionMessageBody.getHeaderStrip().desc)) {
            Spanned marked_up = Html.fromHtml(mActionMessageBody.getHeaderStrip().desc);
            txtVw_headerDescription.setText(marked_up.toString(), TextView.BufferType.SPANNABLE);
        }

        // Without a CTA object, the button is made INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        AmctaObject amctaObject = mActionMessageBody.amctaObject;

        if (amctaObject != null) {
            Spanned ctaTextSpan = Html.fromHtml(amctaObject.btnText);
            btn_cta.setText(ctaTextSpan.toString(), TextView.BufferType.SPANNABLE);
            btn_cta.setVisibility(View.VISIBLE);

            // The supporting-text view is only ever made visible here; no branch in this method
            // hides it again.
            if (!TextUtils.isEmpty(mActionMessageBody.amctaObject.supportingText)) {
                Spanned supportedTextSpan = Html.fromHtml(mActionMessageBody.amctaObject.supportingText);
                txtVw_ctaDescription.setText(supportedTextSpan.toString(), TextView.BufferType.SPANNABLE);
                txtVw_ctaDescription.setVisibility(View.VISIBLE);
            }

        } else {
            btn_cta.setVisibility(View.INVISIBLE);
        }

        RavenUtils.loadImageThroughPicasso(mContext, mActionMessageBody.getHeaderStrip().iconUrl, imgVw_headerImage, R.drawable.ic_loading_healthfeed);

        // addStrips clears and rebuilds the strip container, so views from a previously bound
        // message do not pile up.
        addStrips();

        // Fresh params are built here, but they reach the card only through the patient or doctor
        // branch below. Any other user type leaves the card's existing layout params in place.
        initLayoutParams(relLyt_actionMessage);

        int userType = MessageUtils.getUserTypeFromMessage(privateMessage);

        // Resulting side: userType 1 goes right when isFromPatient is true and left otherwise.
        // userType 0 goes left when isFromPatient is true and right otherwise. In other words, a
        // message whose sender matches the current viewer is placed on the right.
        if (userType == 1) {
            setMessageFromPatient(isFromPatient, relLyt_actionMessage);
        } else if (userType == 0) {
            setmessageFromDoctor(isFromPatient, relLyt_actionMessage);
        }

        // The handler reads the body at click time. An empty urlType makes the click do nothing at
        // all, with no analytics event and no EventBus post.
        btn_cta.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mActionMessageBody.amctaObject.getUrlType())) {
                try {
                    if (mActionMessageBody.amctaObject.getUrlType().equalsIgnoreCase(BTN_ACTION_TYPE_DEEPLINK)) {
                        // The deep link opens through an ACTION_VIEW intent. If no activity can
                        // handle it, the exception is caught below and a toast is shown.
                        String deepLinkURL = getExtendedURL(mActionMessageBody.amctaObject.getUrl());
                        Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkURL));
                        mContext.startActivity(deepLinkIntent);
                    } else if (mActionMessageBody.amctaObject.getUrlType().equalsIgnoreCase(BTN_ACTION_TYPE_DOWNLAOD)) {
                        String downloadURL = getExtendedURL(mActionMessageBody.amctaObject.getUrl());
                        // The header title is passed along with the extended URL for the download.
                        mFragmentChat.downloadDocument(downloadURL, mActionMessageBody.getHeaderStrip().title);
                    } else {
                        hitUserInputAPI();
                    }

                    // The analytics event and the EventBus post run after whichever branch was
                    // taken. hitUserInputAPI catches its own exceptions and returns normally even
                    // when validation fails, so both fire whether or not a request was actually
                    // sent.
                    ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
                    Map<String, String> map = new ArrayMap<>();
                    map.put("Type", mActionMessageBody.amType);
                    map.put("Source", "Private Chat");

                    if (appInstance != null)
                        appInstance.fireLocalyticsEventFromRaven("Prime Chat CTAs", map);
                    EventBus.getDefault().post(new FragmentChat.EventCallPatientCTATapped());
                } catch (Exception e) {
                    Log.e("ChatAMViewHolder", "Unable to perform action", e);
                    Toast.makeText(mContext, "Unable to complete this action", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private String getExtendedURL(String deepLinkURL) {
        String s;
        if (deepLinkURL.contains("?")) {
            s = deepLinkURL + "&";
        } else {
            s = deepLinkURL + "?";
        }

        s = s + "ctaCode=" + Uri.encode(mActionMessageBody.getCtaCode());

        // Pairs are appended in list order. A duplicate key appears twice in the query string; it
        // does not overwrite the earlier one.
        for (int i = 0; i < mActionMessageBody.amctaObject.getKeyValuePairs().size(); i++) {
            KeyValuePair pair = mActionMessageBody.amctaObject.getKeyValuePairs().get(i);

            s = s + "&" + Uri.encode(pair.getKey()) + "=" + Uri.encode(pair.getValue());
        }

        return s;
    }

    /**
     * Builds a flat parameter map from the body and the values filled into input strips, validates
     * it, and only then shows a progress dialog and sends the request with this holder as the
     * callback.
     */
    private void hitUserInputAPI() {
        try {
            ImRegister.RavenRegisterInterface mAppInstance = ImRegister.getAppInstance();
            Map<String, String> map = new ArrayMap<>();

            // Optional identifiers are added only when non-empty, so empty values are left out of
            // the request rather than sent as blanks.
            if (!TextUtils.isEmpty(mActionMessageBody.amType))
                map.put("ctaType", mActionMessageBody.amType);

            if (!TextUtils.isEmpty(mActionMessageBody.getCtaCode()))
                map.put("ctaCode", mActionMessageBody.getCtaCode());

            if (!TextUtils.isEmpty(mActionMessageBody.amctaObject.getNextCTABlockCode()))
                map.put("nextCTABlockCode", mActionMessageBody.amctaObject.getNextCTABlockCode());

            boolean isSuccess = true;
            boolean isAtleastOneInfoProvided = false;
            String errorMessage = "Please enter following";

            // j counts only strips that have a value, which keeps the indices contiguous. Example:
            // strips A (empty), B ("x"), C ("y") give keyValuePairs[0] = B and keyValuePairs[1] =
            // C.
            int j = 0;
            if (mActionMessageBody.amStrips != null && mActionMessageBody.amStrips.size() > 0) {
                for (int i = 0; i < mActionMessageBody.amStrips.size(); i++) {
                    AmStrip amStrip = mActionMessageBody.amStrips.get(i);
                    if (amStrip != null && !TextUtils.isEmpty(amStrip.getValue())) {
                        map.put("keyValuePairs[" + String.valueOf(j) + "].value", amStrip.getValue());
                        map.put("keyValuePairs[" + String.valueOf(j) + "].key", amStrip.name);
                        j++;
                        isAtleastOneInfoProvided = true;
                    }

                    // Each mandatory strip without a value fails validation and adds its name to
                    // the message, so every missing field is listed in a single toast.
                    if (amStrip != null && amStrip.mandatory && TextUtils.isEmpty(amStrip.getValue())) {
                        isSuccess = false;
                        errorMessage = errorMessage + "\nPlease enter " + amStrip.name;
                    }
                }

            } else {
                // A body with no strips counts as having information, so only the CTA's own pairs
                // and identifiers are sent.
                isAtleastOneInfoProvided = true;
            }

            // The "nothing filled" check comes first. If no strip has a value, the user sees
            // "Please provide info" even when mandatory strips are also missing.
            if (isAtleastOneInfoProvided) {
                if (isSuccess) {
                    // CTA pairs go in as top-level keys after the strip entries. A pair whose key
                    // matches an earlier map key replaces that entry.
                    for (int i = 0; i < mActionMessageBody.amctaObject.getKeyValuePairs().size(); i++) {
                        KeyValuePair pair = mActionMessageBody.amctaObject.getKeyValuePairs().get(i);
                        map.put(pair.getKey(), pair.getValue());
                    }

                    // Without a registered app instance, nothing is sent and no message is shown.
                    if (mAppInstance != null) {
                        // The user cannot cancel this dialog, so it stays on screen until
                        // onDataReceived dismisses it.
                        dialog = ProgressDialog.show(mContext, "", "Please wait..", true);
                        dialog.setCancelable(false);

                        // The same request code is given to both the builder and NetworkManager.
                        RequestBuilder inputBuilder = new RequestBuilder(2024);
                        // The target URL travels inside the parameter map under absoluteUrl, not
                        // as a separate argument.
                        map.put("absoluteUrl", mActionMessageBody.amctaObject.getUrl());
                        inputBuilder.setExtraParameters(map);

                        Call<String> call = mAppInstance.getApiFromType(inputBuilder);
                        NetworkManager.getDataFromApi(call, this, 2024);
                    }
                } else {
                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Please provide info", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Strip types are matched case-sensitively. A null strip, an empty type or an unlisted type
     * adds no view, and a VIDEO strip adds nothing either. Views are added in list order, so the
     * on-screen order follows amStrips.
     */
    private void addStrips() {
        lnrLyt_strips.removeAllViews();
        List<AmStrip> amStrips = mActionMessageBody.amStrips;

        if (amStrips != null && amStrips.size() > 0) {
            lnrLyt_strips.setVisibility(View.VISIBLE);

            for (int i = 0; i < mActionMessageBody.amStrips.size(); i++) {
                AmStrip amStrip = mActionMessageBody.amStrips.get(i);

                if (amStrip != null) {
                    String type = amStrip.type;

                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case "PAIRS":
                                addKeyValuePairView(i);
                                break;

                            case "USRIP":
                                addUserInputView(i);
                                break;

                            case "IMG":
                                addImageView(i);
                                break;

                            case "VIDEO":
                                addVideoView();
                                break;

                            case "MLTLN":
                                addMultiLineView(i);
                                break;

                            case "SNGLN":
                                addSingleLineView(i);
                                break;
                        }
                    }
                }
            }

        } else {
            lnrLyt_strips.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike the multi-line and header text, this text is set without HTML conversion. Linkify.ALL
     * turns web, email, phone and map text into tappable links.
     */
    private void addSingleLineView(int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);
        TextView txtVw_amLine = new TextView(mContext);
        txtVw_amLine.setPadding(fifteenDP, fiveDP, fifteenDP, fiveDP);
        txtVw_amLine.setAutoLinkMask(Linkify.ALL);
        txtVw_amLine.setLinkTextColor(mContext.getResources().getColor(R.color.valderix_red));

        // A line typed "BLD" (any case) is drawn bold in the darkest grey; every other type gets
        // normal weight in dark grey.
        if (!TextUtils.isEmpty(amStrip.amLine.getType()) && amStrip.amLine.getType().equalsIgnoreCase("BLD")) {
            txtVw_amLine.setTypeface(null, Typeface.BOLD);
            txtVw_amLine.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
        } else {
            txtVw_amLine.setTypeface(null, Typeface.NORMAL);
            txtVw_amLine.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
        }

        txtVw_amLine.setBackgroundColor(mContext.getResources().getColor(R.color.bg_activity));
        txtVw_amLine.setText(amStrip.amLine.getText(), TextView.BufferType.SPANNABLE);

        lnrLyt_strips.addView(txtVw_amLine);
    }

    /**
     * Builds one vertical block holding all lines of the strip. A line with an icon is wrapped in
     * a horizontal row with a small icon before the text.
     */
    private void addMultiLineView(int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);

        LinearLayout lnrLyt_amLine = new LinearLayout(mContext);
        LinearLayout.LayoutParams lnrLytParamas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lnrLyt_amLine.setBackgroundColor(mContext.getResources().getColor(R.color.bg_activity));
        lnrLyt_amLine.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < amStrip.amLines.size(); i++) {
            AmLine amLine = amStrip.amLines.get(i);

            TextView txtVw_amLine = new TextView(mContext);

            // The margin depends on the strip's position, not on the line index, and the single
            // params object is applied once to the whole block. Every strip after the first
            // therefore gets fiveDP of space above it, and the first gets none.
            if (position != 0) {
                lnrLytParamas.setMargins(0, fiveDP, 0, 0);
            }

            if (!TextUtils.isEmpty(amLine.getType()) && amLine.getType().equalsIgnoreCase("BLD")) {
                txtVw_amLine.setTypeface(null, Typeface.BOLD);
                txtVw_amLine.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
            } else {
                txtVw_amLine.setTypeface(null, Typeface.NORMAL);
                txtVw_amLine.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            }

            Spanned marked_up = Html.fromHtml(amLine.getText());
            txtVw_amLine.setText(marked_up.toString(), TextView.BufferType.SPANNABLE);

            if (!TextUtils.isEmpty(amLine.getIconUrl())) {
                LinearLayout lnrLyt = new LinearLayout(mContext);
                lnrLyt.setOrientation(LinearLayout.HORIZONTAL);
                lnrLyt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                ImageView imageView = new ImageView(mContext);
                int twelveDP = (int) mContext.getResources().getDimension(R.dimen.margin_twelve);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(twelveDP, twelveDP));

                // The text is padded only on the left, to separate it from the icon; lines without
                // an icon keep their default padding.
                txtVw_amLine.setPadding(fiveDP, 0, 0, 0);

                RavenUtils.loadImageThroughPicasso(mContext, amLine.getIconUrl(), imageView, R.drawable.ic_loading_healthfeed);

                lnrLyt.setGravity(Gravity.CENTER_VERTICAL);
                lnrLyt.addView(imageView);
                lnrLyt.addView(txtVw_amLine);

                lnrLyt_amLine.addView(lnrLyt);
            } else {
                lnrLyt_amLine.addView(txtVw_amLine);
            }
        }

        lnrLyt_amLine.setPadding(tenDP, tenDP, tenDP, tenDP);
        lnrLyt_amLine.setLayoutParams(lnrLytParamas);
        lnrLyt_strips.addView(lnrLyt_amLine);
    }

    private void addVideoView() {

    }

    /**
     * The image fills the width at a fixed height and is centre-cropped, so images with other
     * aspect ratios are trimmed rather than letterboxed.
     */
    private void addImageView(final int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);

        ImageView imageView = new ImageView(mContext);
        int hundredFiftyDP = (int) mContext.getResources().getDimension(R.dimen.margin_hundred_fifty);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hundredFiftyDP));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RavenUtils.loadImageThroughPicasso(mContext, amStrip.imageUrl, imageView, R.drawable.ic_loading_healthfeed);
        lnrLyt_strips.addView(imageView);

    }

    /**
     * Several input types share one row builder: radio, checkbox, height and weight all open the
     * choice dialog, and text field and text area use the edit variant. Any other inputType adds
     * no view.
     */
    private void addUserInputView(final int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);

        switch (amStrip.inputType) {

            case "RDB":
                addCheckBoxView(position);
                break;

            case "CHKBX":
                addCheckBoxView(position);
                break;

            case "TXTFLD":
                addEditTextLayout(position);
                break;

            case "TXTARA":
                addEditTextLayout(position);
                break;

            case "DRPDWN":
                addSpinnerView(position);
                break;

            case "HEIGHT":
                addCheckBoxView(position);
                break;

            case "WEIGHT":
                addCheckBoxView(position);
                break;
        }
    }

    /**
     * Inflates a tappable row whose hint is the strip name, with "*" added when the strip is
     * mandatory. Tapping the row opens SimpleCheckBoxDialog, and when that dialog is dismissed its
     * result is written into the strip.
     */
    private void addCheckBoxView(final int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_dummy_spinner, null, true);
        CustomFontTextView txVw_checkBoxHint = (CustomFontTextView) view.findViewById(R.id.txVw_checkBoxHint);
        LinearLayout frmLyt_am_checkbox = (LinearLayout) view.findViewById(R.id.frmLyt_am_checkbox);
        View vw_divider = view.findViewById(R.id.vw_divider);

        String str = amStrip.name;

        if (amStrip.mandatory)
            str = str + "*";

        txVw_checkBoxHint.setHint(str);

        frmLyt_am_checkbox.setOnClickListener(v -> {
            // The dialog receives the row's current text, which after a first choice includes the
            // "name: " prefix rather than just the stored value.
            SimpleCheckBoxDialog checkBoxdialog = new SimpleCheckBoxDialog(mContext, amStrip, txVw_checkBoxHint.getText().toString());
            checkBoxdialog.show();
            checkBoxdialog.setOnDismissListener(dialog1 -> {
                String s = checkBoxdialog.mCheckedString;

                if (!TextUtils.isEmpty(s)) {
                    // Example: name "Allergies" and choice "Dust" show "Allergies: Dust" in black,
                    // while only "Dust" is stored as the strip's value.
                    txVw_checkBoxHint.setText(amStrip.name + ": " + s);
                    txVw_checkBoxHint.setTextColor(Color.BLACK);
                    mActionMessageBody.amStrips.get(position).setKey(amStrip.name);
                    mActionMessageBody.amStrips.get(position).setValue(s);
                } else {
                    // Clearing restores the bare name as the hint, without the "*" that the
                    // initial hint had for mandatory strips.
                    txVw_checkBoxHint.setHint(amStrip.name);
                    txVw_checkBoxHint.setText("");
                    mActionMessageBody.amStrips.get(position).setKey(amStrip.name);
                    mActionMessageBody.amStrips.get(position).setValue("");
                }
            });
        });

        int oneDP = (int) mContext.getResources().getDimension(R.dimen.margin_one);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oneDP);

        // Every divider gets fifteenDP side margins, and only rows that are not the last strip get
        // tenDP below, to space them from the next strip.
        if (position == mActionMessageBody.amStrips.size() - 1) {
            params.setMargins(fifteenDP, 0, fifteenDP, 0);
        } else {
            params.setMargins(fifteenDP, 0, fifteenDP, tenDP);
        }

        vw_divider.setLayoutParams(params);
        lnrLyt_strips.addView(view);
    }

    /**
     * Uses the same row layout and dialog as addCheckBoxView. It differs by removing the hint
     * view's compound drawables, trimming the text before passing it to the dialog, and restoring
     * the "*" when the value is cleared.
     */
    private void addEditTextLayout(final int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_dummy_spinner, null, true);
        CustomFontTextView edtTxtVw = (CustomFontTextView) view.findViewById(R.id.txVw_checkBoxHint);
        LinearLayout relLyt_editText = (LinearLayout) view.findViewById(R.id.frmLyt_am_checkbox);
        View vw_divider = view.findViewById(R.id.vw_divider);

        String str = amStrip.name;

        if (amStrip.mandatory)
            str = str + "*";

        edtTxtVw.setHint(str);

        // Setting all four drawables to null removes any icon the shared layout places on the hint
        // view.
        edtTxtVw.setCompoundDrawables(null, null, null, null);

        relLyt_editText.setOnClickListener(v -> {
            SimpleCheckBoxDialog checkBoxdialog = new SimpleCheckBoxDialog(mContext, amStrip, edtTxtVw.getText().toString().trim());
            checkBoxdialog.show();
            checkBoxdialog.setOnDismissListener(dialog1 -> {
                String s = checkBoxdialog.mCheckedString;

                if (!TextUtils.isEmpty(s)) {
                    edtTxtVw.setText(amStrip.name + ": " + s);
                    edtTxtVw.setTextColor(Color.BLACK);

                    mActionMessageBody.amStrips.get(position).setKey(amStrip.name);
                    mActionMessageBody.amStrips.get(position).setValue(s);

                } else {
                    String str1 = amStrip.name;

                    if (amStrip.mandatory)
                        str1 = str1 + "*";

                    edtTxtVw.setHint(str1);
                    edtTxtVw.setText("");
                    mActionMessageBody.amStrips.get(position).setKey(amStrip.name);
                    mActionMessageBody.amStrips.get(position).setValue("");
                }
            });
        });

        int oneDP = (int) mContext.getResources().getDimension(R.dimen.margin_one);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oneDP);

        if (position == mActionMessageBody.amStrips.size() - 1) {
            params.setMargins(fifteenDP, 0, fifteenDP, 0);
        } else {
            params.setMargins(fifteenDP, 0, fifteenDP, tenDP);
        }

        vw_divider.setLayoutParams(params);

        lnrLyt_strips.addView(view);
    }

    /**
     * Inflates one key-value row per pair inside a padded vertical block. Keys and values pass
     * through HTML conversion to plain text, and an empty key or value leaves that text view as
     * inflated.
     */
    private void addKeyValuePairView(int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);
        List<KeyValuePair> keyValuePairs = amStrip.keyValuePairs;

        LinearLayout lnrLyt = new LinearLayout(mContext);
        lnrLyt.setBackgroundColor(mContext.getResources().getColor(R.color.bg_activity));
        LinearLayout.LayoutParams paramas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lnrLyt.setPadding(fiveDP, tenDP, fiveDP, tenDP);
        lnrLyt.setLayoutParams(paramas);
        lnrLyt.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < keyValuePairs.size(); i++) {
            KeyValuePair keyValuePair = keyValuePairs.get(i);

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.row_key_value_pairs, null, true);
            CustomFontTextView txtVw_key = (CustomFontTextView) view.findViewById(R.id.txtVw_key);
            CustomFontTextView txtVw_value = (CustomFontTextView) view.findViewById(R.id.txtVw_value);

            if (!TextUtils.isEmpty(keyValuePair.getValue())) {
                Spanned marked_up = Html.fromHtml(keyValuePair.getValue());
                txtVw_value.setText(marked_up.toString(), TextView.BufferType.SPANNABLE);
            }

            if (!TextUtils.isEmpty(keyValuePair.getKey())) {
                Spanned marked_up = Html.fromHtml(keyValuePair.getKey());
                txtVw_key.setText(marked_up.toString(), TextView.BufferType.SPANNABLE);
            }

            // The first row is treated as a heading only when there is more than one pair.
            // Example: three pairs make row 0 bold, while a single pair stays normal.
            if (i == 0 && keyValuePairs.size() > 1) {
                txtVw_key.setTypeface(null, Typeface.BOLD);
                txtVw_value.setTypeface(null, Typeface.BOLD);
            }

            lnrLyt.addView(view);
        }

        lnrLyt_strips.addView(lnrLyt);
    }

    /**
     * The first spinner entry is the hint, and real values follow it. Example: name "Type"
     * (mandatory) with values ["A", "B"] gives ["Type*", "A", "B"]; picking position 2 stores "B",
     * and position 0 stores an empty value.
     */
    private void addSpinnerView(final int position) {
        AmStrip amStrip = mActionMessageBody.amStrips.get(position);
        final ArrayList<String> spinnerArray = new ArrayList<>();

        String hintText = amStrip.name;

        if (amStrip.mandatory)
            hintText = hintText + "*";

        spinnerArray.add(hintText);

        for (int i = 0; i < amStrip.values.size(); i++) {
            String value = amStrip.values.get(i);
            spinnerArray.add(value);
        }

        Spinner spinner = new Spinner(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(fiveDP, tenDP, 0, 0);
        spinner.setLayoutParams(params);

        SimpleSpinnerAdapter spinnerArrayAdapter = new SimpleSpinnerAdapter(mContext, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.additional_info_spinner_item);
        spinner.setAdapter(spinnerArrayAdapter);

        // The spinner is backed by spinnerArray, so pos indexes it directly. Choosing the hint
        // entry clears the value, and the key is always set to the strip name.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    String selectedItemText = spinnerArray.get(pos);

                    if (pos == 0) {
                        mActionMessageBody.amStrips.get(position).setKey(amStrip.name);
                        mActionMessageBody.amStrips.get(position).setValue("");
                    } else {
                        mActionMessageBody.amStrips.get(position).setKey(amStrip.name);
                        mActionMessageBody.amStrips.get(position).setValue(selectedItemText);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mActionMessageBody.amStrips.get(position).setKey(amStrip.name);
                mActionMessageBody.amStrips.get(position).setValue("");
            }
        });

        lnrLyt_strips.addView(spinner);
    }

    /**
     * Rebuilds fresh params before choosing a side, so any rule added during an earlier bind does
     * not carry over.
     */
    private void setMessageFromPatient(boolean isFromPatient, RelativeLayout inflatedContentView) {
        initLayoutParams(relLyt_actionMessage);

        if (isFromPatient) {
            showOutGoingMessage(inflatedContentView, chatLayoutParams);
        } else {
            showIncomingMessage(relLyt_actionMessage, chatLayoutParams);
        }
    }

    /*
       * @desc - Method to initialize ChatLayoutParams for outgoing and incoming message
     */
    private void initLayoutParams(RelativeLayout inflatedContentView) {
        // getLayoutParams is typed as ViewGroup.LayoutParams, so this constructor copies only
        // width and height. Margins and alignment rules from earlier binds are dropped, and only
        // the rule added afterwards remains.
        chatLayoutParams = new RelativeLayout.LayoutParams(inflatedContentView.getLayoutParams());
        chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    private void showIncomingMessage(RelativeLayout inflatedContentView, RelativeLayout.LayoutParams chatParams) {
        // Incoming messages are aligned to the parent's left edge.
        chatParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        inflatedContentView.setLayoutParams(chatParams);
    }

    private void showOutGoingMessage(View inflatedContentView, RelativeLayout.LayoutParams chatParams) {
        // Outgoing messages are aligned to the parent's right edge.
        chatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        inflatedContentView.setLayoutParams(chatParams);
    }

    /**
     * Mirror of setMessageFromPatient: here the viewer being the patient puts the card on the
     * left, and otherwise it goes on the right.
     */
    private void setmessageFromDoctor(boolean isFromPatient, RelativeLayout inflatedContentView) {
        if (isFromPatient) {
            initLayoutParams(relLyt_actionMessage);
            showIncomingMessage(inflatedContentView, chatLayoutParams);
        } else {
            initLayoutParams(inflatedContentView);
            showOutGoingMessage(inflatedContentView, chatLayoutParams);
        }
    }

    @Override
    public void onDataReceived(String response, int type) {
        try {
            Log.d("Response", response);

            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            new ParsingExecutor<ActionMessageSubmitResponse>().execute(ActionMessageSubmitResponse.class, response, result -> {
                // A 200 status shows the status message only when no messageSRO is returned. Any
                // other status always shows the message, and a null result shows nothing.
                if (result != null && result.status.getCode() == 200) {
                    if (result.messageSRO == null) {
                        RavenUtils.showToast(mContext, result.status.getMessage());
                    }
                } else if (result != null) {
                    RavenUtils.showToast(mContext, result.status.getMessage());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }
}
