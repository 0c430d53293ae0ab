/*
 * Declares, with no behaviour of its own, the view fields of a fee form used by concrete
 * subclasses of this abstract activity. The views come in two groups, named Basic and Ic, each
 * with a text row and with audio and video rows. The audio and video rows each have a switch, an
 * icon, a type label, a fee input and a duration input split by a divider, and a container layout.
 * ConsultationFeeActivity_ViewBinding fills every field and its unbind sets each one back to null,
 * so subclasses can rely on them only between those two calls.
 */
package com.valderix.activity;

import android.support.v7.widget.SwitchCompat;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valderix.im4a.widget.CustomFontTextView;

public abstract class ConsultationFeeActivity extends BaseViewPresenterActivity {

    /**
     * The only CheckBox among these fields.
     */
    CheckBox checkboxIcFee;
    SwitchCompat switchIcText;
    ImageView imgVwTextConsultationIc;
    CustomFontTextView txtVwTextConsultationTypeIc;
    EditText editTextFeeIc;
    RelativeLayout relLytTextConsultationIc;
    SwitchCompat switchAudioBasic;
    ImageView imgVwAudioConsultationBasic;
    CustomFontTextView txtVwAudioConsultationTypeBasic;
    /**
     * Despite the txtVw prefix, this field and the other fee, duration and description fields are
     * EditText inputs holding user-entered text.
     */
    EditText txtVwAudioFeeBasic;
    CustomFontTextView txtVwDividerBasic;
    EditText txtVwAudioDurationBasic;
    RelativeLayout relLytAudioConsultationBasic;
    SwitchCompat switchVideoBasic;
    ImageView imgVwVideoConsultationBasic;
    CustomFontTextView txtVwVideoConsultationTypeBasic;
    EditText txtVwVideoFeeBasic;
    CustomFontTextView txtVwVideoDividerBasic;
    EditText txtVwVideoDurationBasic;
    RelativeLayout relLytVideoConsultationBasic;
    ImageView imgVwAudioConsultationIc;
    CustomFontTextView txtVwAudioConsultationTypeIc;
    EditText txtVwAudioFeeIc;
    CustomFontTextView txtVwDividerIc;
    EditText txtVwAudioDurationIc;
    RelativeLayout relLytAudioConsultationIc;
    SwitchCompat switchAudioIc;
    SwitchCompat switchVideoIc;
    ImageView imgVwVideoConsultationIc;
    CustomFontTextView txtVwVideoConsultationTypeIc;
    EditText txtVwVideoFeeIc;

    CustomFontTextView txtVwVideoDividerIc;
    EditText txtVwVideoDurationIc;
    RelativeLayout relLytVideoConsultationIc;
    ImageView imgVwTextConsultationBasic;

    CustomFontTextView txtVwTextConsultationTypeBasic;
    /**
     * The Basic text row has this description input where the Ic text row has editTextFeeIc.
     */
    EditText txtVwTextConsultationDescriptionBasic;
    RelativeLayout relLytTextConsultation;
    SwitchCompat switchTextBasic;

}
