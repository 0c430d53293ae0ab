/*
 * Binds all 39 view fields of ConsultationFeeActivity to views found by id under a given root,
 * using Butter Knife's Utils helpers, and unbind clears them again. No listeners are attached, so
 * the binder keeps no views of its own, only the target activity. Each lookup is independent, so
 * the order of assignments has no effect. They run through the Basic rows, then the checkbox, then
 * the Ic rows.
 */
package com.valderix.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class ConsultationFeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ConsultationFeeActivity target;

  /**
   * Every lookup is required: findRequiredViewAsType throws IllegalStateException if the id is
   * absent under source or the view is not of the expected class, naming the field from the quoted
   * description, so the layout must contain all these ids. A subclass passed as target has the
   * inherited fields set.
   */
  public ConsultationFeeActivity_ViewBinding(ConsultationFeeActivity target, View source) {
    this.target = target;

    // Basic text row: its switch, icon, type label, description input and container; the container
    // id has no basic suffix.
    target.switchTextBasic = Utils.findRequiredViewAsType(source, R.id.switch_text_basic, "field 'switchTextBasic'", SwitchCompat.class);
    target.imgVwTextConsultationBasic = Utils.findRequiredViewAsType(source, R.id.imgVw_text_consultation_basic, "field 'imgVwTextConsultationBasic'", ImageView.class);
    target.txtVwTextConsultationTypeBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_text_consultation_type_basic, "field 'txtVwTextConsultationTypeBasic'", CustomFontTextView.class);
    target.txtVwTextConsultationDescriptionBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_text_consultation_description_basic, "field 'txtVwTextConsultationDescriptionBasic'", EditText.class);
    target.relLytTextConsultation = Utils.findRequiredViewAsType(source, R.id.relLyt_text_consultation, "field 'relLytTextConsultation'", RelativeLayout.class);
    // Basic audio row, bound in the order its fields are declared: switch, icon, label, fee input,
    // divider, duration input, container.
    target.switchAudioBasic = Utils.findRequiredViewAsType(source, R.id.switch_audio_basic, "field 'switchAudioBasic'", SwitchCompat.class);
    target.imgVwAudioConsultationBasic = Utils.findRequiredViewAsType(source, R.id.imgVw_audio_consultation_basic, "field 'imgVwAudioConsultationBasic'", ImageView.class);
    target.txtVwAudioConsultationTypeBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_audio_consultation_type_basic, "field 'txtVwAudioConsultationTypeBasic'", CustomFontTextView.class);
    target.txtVwAudioFeeBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_audio_fee_basic, "field 'txtVwAudioFeeBasic'", EditText.class);
    target.txtVwDividerBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_divider_basic, "field 'txtVwDividerBasic'", CustomFontTextView.class);
    target.txtVwAudioDurationBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_audio_duration_basic, "field 'txtVwAudioDurationBasic'", EditText.class);
    target.relLytAudioConsultationBasic = Utils.findRequiredViewAsType(source, R.id.relLyt_audio_consultation_basic, "field 'relLytAudioConsultationBasic'", RelativeLayout.class);
    // Basic video row, the same seven parts as the audio row, with ids carrying video instead of
    // audio.
    target.switchVideoBasic = Utils.findRequiredViewAsType(source, R.id.switch_video_basic, "field 'switchVideoBasic'", SwitchCompat.class);
    target.imgVwVideoConsultationBasic = Utils.findRequiredViewAsType(source, R.id.imgVw_video_consultation_basic, "field 'imgVwVideoConsultationBasic'", ImageView.class);
    target.txtVwVideoConsultationTypeBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_video_consultation_type_basic, "field 'txtVwVideoConsultationTypeBasic'", CustomFontTextView.class);
    target.txtVwVideoFeeBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_video_fee_basic, "field 'txtVwVideoFeeBasic'", EditText.class);
    target.txtVwVideoDividerBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_video_divider_basic, "field 'txtVwVideoDividerBasic'", CustomFontTextView.class);
    target.txtVwVideoDurationBasic = Utils.findRequiredViewAsType(source, R.id.txtVw_video_duration_basic, "field 'txtVwVideoDurationBasic'", EditText.class);
    target.relLytVideoConsultationBasic = Utils.findRequiredViewAsType(source, R.id.relLyt_video_consultation_basic, "field 'relLytVideoConsultationBasic'", RelativeLayout.class);
    // The checkbox, then the Ic text row; this row's fee input uses an edittext_ id prefix where
    // the other inputs use txtVw_.
    target.checkboxIcFee = Utils.findRequiredViewAsType(source, R.id.checkbox_ic_fee, "field 'checkboxIcFee'", CheckBox.class);
    target.switchIcText = Utils.findRequiredViewAsType(source, R.id.switch_ic_text, "field 'switchIcText'", SwitchCompat.class);
    target.imgVwTextConsultationIc = Utils.findRequiredViewAsType(source, R.id.imgVw_text_consultation_ic, "field 'imgVwTextConsultationIc'", ImageView.class);
    target.txtVwTextConsultationTypeIc = Utils.findRequiredViewAsType(source, R.id.txtVw_text_consultation_type_ic, "field 'txtVwTextConsultationTypeIc'", CustomFontTextView.class);
    target.editTextFeeIc = Utils.findRequiredViewAsType(source, R.id.edittext_fee_ic, "field 'editTextFeeIc'", EditText.class);
    target.relLytTextConsultationIc = Utils.findRequiredViewAsType(source, R.id.relLyt_text_consultation_ic, "field 'relLytTextConsultationIc'", RelativeLayout.class);
    // Ic audio row, laid out like the Basic audio row but with ids ending in _ic.
    target.switchAudioIc = Utils.findRequiredViewAsType(source, R.id.switch_audio_ic, "field 'switchAudioIc'", SwitchCompat.class);
    target.imgVwAudioConsultationIc = Utils.findRequiredViewAsType(source, R.id.imgVw_audio_consultation_ic, "field 'imgVwAudioConsultationIc'", ImageView.class);
    target.txtVwAudioConsultationTypeIc = Utils.findRequiredViewAsType(source, R.id.txtVw_audio_consultation_type_ic, "field 'txtVwAudioConsultationTypeIc'", CustomFontTextView.class);
    target.txtVwAudioFeeIc = Utils.findRequiredViewAsType(source, R.id.txtVw_audio_fee_ic, "field 'txtVwAudioFeeIc'", EditText.class);
    target.txtVwDividerIc = Utils.findRequiredViewAsType(source, R.id.txtVw_divider_ic, "field 'txtVwDividerIc'", CustomFontTextView.class);
    target.txtVwAudioDurationIc = Utils.findRequiredViewAsType(source, R.id.txtVw_audio_duration_ic, "field 'txtVwAudioDurationIc'", EditText.class);
    target.relLytAudioConsultationIc = Utils.findRequiredViewAsType(source, R.id.relLyt_audio_consultation_ic, "field 'relLytAudioConsultationIc'", RelativeLayout.class);
    // Ic video row, the last group; once it is bound, every field declared in
    // ConsultationFeeActivity is set.
    target.switchVideoIc = Utils.findRequiredViewAsType(source, R.id.switch_video_ic, "field 'switchVideoIc'", SwitchCompat.class);
    target.imgVwVideoConsultationIc = Utils.findRequiredViewAsType(source, R.id.imgVw_video_consultation_ic, "field 'imgVwVideoConsultationIc'", ImageView.class);
    target.txtVwVideoConsultationTypeIc = Utils.findRequiredViewAsType(source, R.id.txtVw_video_consultation_type_ic, "field 'txtVwVideoConsultationTypeIc'", CustomFontTextView.class);
    target.txtVwVideoFeeIc = Utils.findRequiredViewAsType(source, R.id.txtVw_video_fee_ic, "field 'txtVwVideoFeeIc'", EditText.class);
    target.txtVwVideoDividerIc = Utils.findRequiredViewAsType(source, R.id.txtVw_video_divider_ic, "field 'txtVwVideoDividerIc'", CustomFontTextView.class);
    target.txtVwVideoDurationIc = Utils.findRequiredViewAsType(source, R.id.txtVw_video_duration_ic, "field 'txtVwVideoDurationIc'", EditText.class);
    target.relLytVideoConsultationIc = Utils.findRequiredViewAsType(source, R.id.relLyt_video_consultation_ic, "field 'relLytVideoConsultationIc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails the check above.
    this.target = null;

    // Fields are nulled in the same order they were bound, Basic rows first.
    target.switchTextBasic = null;
    target.imgVwTextConsultationBasic = null;
    target.txtVwTextConsultationTypeBasic = null;
    target.txtVwTextConsultationDescriptionBasic = null;
    target.relLytTextConsultation = null;
    target.switchAudioBasic = null;
    target.imgVwAudioConsultationBasic = null;
    target.txtVwAudioConsultationTypeBasic = null;
    target.txtVwAudioFeeBasic = null;
    target.txtVwDividerBasic = null;
    target.txtVwAudioDurationBasic = null;
    target.relLytAudioConsultationBasic = null;
    target.switchVideoBasic = null;
    target.imgVwVideoConsultationBasic = null;
    target.txtVwVideoConsultationTypeBasic = null;
    target.txtVwVideoFeeBasic = null;
    target.txtVwVideoDividerBasic = null;
    target.txtVwVideoDurationBasic = null;
    target.relLytVideoConsultationBasic = null;
    // From here on, the checkbox and the Ic rows are cleared.
    target.checkboxIcFee = null;
    target.switchIcText = null;
    target.imgVwTextConsultationIc = null;
    target.txtVwTextConsultationTypeIc = null;
    target.editTextFeeIc = null;
    target.relLytTextConsultationIc = null;
    target.switchAudioIc = null;
    target.imgVwAudioConsultationIc = null;
    target.txtVwAudioConsultationTypeIc = null;
    target.txtVwAudioFeeIc = null;
    target.txtVwDividerIc = null;
    target.txtVwAudioDurationIc = null;
    target.relLytAudioConsultationIc = null;
    target.switchVideoIc = null;
    target.imgVwVideoConsultationIc = null;
    target.txtVwVideoConsultationTypeIc = null;
    target.txtVwVideoFeeIc = null;
    target.txtVwVideoDividerIc = null;
    target.txtVwVideoDurationIc = null;
    target.relLytVideoConsultationIc = null;
  }
}
