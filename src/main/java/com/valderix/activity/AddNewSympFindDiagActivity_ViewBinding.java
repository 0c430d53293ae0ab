/*
 * Wires the activity's widgets from an inflated view tree into the activity's fields, routes their
 * clicks to the activity's handlers, and later undoes all of it. The constructor does all the
 * lookup and listener setup in one pass. It keeps each clickable view in a private field here, so
 * that unbind can later detach the listeners without going back through the activity. unbind must
 * run at most once and only after the constructor has finished, because it clears the target and
 * every stored view.
 */
package com.valderix.activity;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

/**
 * Holds the only link from this binding to its activity; construction binds and unbind releases,
 * so one instance serves exactly one bind and one release.
 */
public class AddNewSympFindDiagActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from the constructor until unbind; unbind treats null as "already released" and
	 * refuses to run again.
	 */
	private AddNewSympFindDiagActivity target;

	/**
	 * Every lookup in this constructor is a required one, so a layout lacking any of these ids
	 * makes construction fail at that id rather than leave a null field. The string passed with
	 * each id only labels that failure.
	 */
	public AddNewSympFindDiagActivity_ViewBinding(AddNewSympFindDiagActivity target, View source) {
		this.target = target;

		// Plain fields get a single find-and-cast; clickable ones below use a find, then a
		// separate cast, because the raw view is also needed to attach a listener.
		target.edtxtSymptomName = Utils.findRequiredViewAsType(source, R.id.edtxt_symptom_name, "field 'edtxtSymptomName'", EditText.class);
		target.txtTapAddition = Utils.findRequiredViewAsType(source, R.id.txt_Tap_addition, "field 'txtTapAddition'", CustomFontTextView.class);
		// One reusable local for the clickable views; each block reassigns it before use, so
		// ordering within a block matters but blocks are independent.
		View view;
		// The description names both the field and the handler because this one view feeds both; a
		// missing id therefore reports both bindings.
		view = Utils.findRequiredView(source, R.id.txt_Tap_symptom, "field 'txtTapSymptom' and method 'onViewClicked'");
		// The cast uses the same id as the find, so a failure message points at the widget whose
		// type did not match the declared field type.
		target.txtTapSymptom = Utils.castView(view, R.id.txt_Tap_symptom, "field 'txtTapSymptom'", CustomFontTextView.class);
		// Kept here and not read back from the activity, so unbind can still detach this listener
		// after the activity's own field has been cleared.
		txtTapSymptomView = view;
		// The debouncing listener suppresses a second tap that lands in quick succession, so a
		// double tap produces one handler call rather than two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All taps share one handler and pass the tapped view, so the handler must tell
				// the sources apart itself, for example by the view's id.
				target.onViewClicked(p0);
			}
		});
		// Same find, cast, store, listen pattern as the block above; only the id and the field
		// change.
		view = Utils.findRequiredView(source, R.id.txt_Tap_finding, "field 'txtTapFinding' and method 'onViewClicked'");
		target.txtTapFinding = Utils.castView(view, R.id.txt_Tap_finding, "field 'txtTapFinding'", CustomFontTextView.class);
		txtTapFindingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_Tap_diagnosis, "field 'txtTapDiagnosis' and method 'onViewClicked'");
		target.txtTapDiagnosis = Utils.castView(view, R.id.txt_Tap_diagnosis, "field 'txtTapDiagnosis'", CustomFontTextView.class);
		txtTapDiagnosisView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Bound as a plain field with no listener, so taps on it never reach the handler.
		target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", CustomFontTextView.class);
		// The ten duration choices below are bound one by one in order 1 to 10; each feeds the
		// same shared handler, so adding an eleventh needs a new id, field, stored view, and a
		// matching release in unbind.
		view = Utils.findRequiredView(source, R.id.txt_dur_1, "field 'txtDur1' and method 'onViewClicked'");
		target.txtDur1 = Utils.castView(view, R.id.txt_dur_1, "field 'txtDur1'", CustomFontTextView.class);
		txtDur1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_2, "field 'txtDur2' and method 'onViewClicked'");
		target.txtDur2 = Utils.castView(view, R.id.txt_dur_2, "field 'txtDur2'", CustomFontTextView.class);
		txtDur2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_3, "field 'txtDur3' and method 'onViewClicked'");
		target.txtDur3 = Utils.castView(view, R.id.txt_dur_3, "field 'txtDur3'", CustomFontTextView.class);
		txtDur3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_4, "field 'txtDur4' and method 'onViewClicked'");
		target.txtDur4 = Utils.castView(view, R.id.txt_dur_4, "field 'txtDur4'", CustomFontTextView.class);
		txtDur4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_5, "field 'txtDur5' and method 'onViewClicked'");
		target.txtDur5 = Utils.castView(view, R.id.txt_dur_5, "field 'txtDur5'", CustomFontTextView.class);
		txtDur5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_6, "field 'txtDur6' and method 'onViewClicked'");
		target.txtDur6 = Utils.castView(view, R.id.txt_dur_6, "field 'txtDur6'", CustomFontTextView.class);
		txtDur6View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_7, "field 'txtDur7' and method 'onViewClicked'");
		target.txtDur7 = Utils.castView(view, R.id.txt_dur_7, "field 'txtDur7'", CustomFontTextView.class);
		txtDur7View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_8, "field 'txtDur8' and method 'onViewClicked'");
		target.txtDur8 = Utils.castView(view, R.id.txt_dur_8, "field 'txtDur8'", CustomFontTextView.class);
		txtDur8View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_9, "field 'txtDur9' and method 'onViewClicked'");
		target.txtDur9 = Utils.castView(view, R.id.txt_dur_9, "field 'txtDur9'", CustomFontTextView.class);
		txtDur9View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_dur_10, "field 'txtDur10' and method 'onViewClicked'");
		target.txtDur10 = Utils.castView(view, R.id.txt_dur_10, "field 'txtDur10'", CustomFontTextView.class);
		txtDur10View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The free-text duration box is also routed to the click handler, so tapping it reaches
		// the handler just like the fixed choices, in addition to normal text entry.
		view = Utils.findRequiredView(source, R.id.edtxt_dur_other, "field 'edtxtDurOther' and method 'onViewClicked'");
		target.edtxtDurOther = Utils.castView(view, R.id.edtxt_dur_other, "field 'edtxtDurOther'", EditText.class);
		edtxtDurOtherView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The spinner gets no listener here; any selection handling has to be attached by the
		// activity itself.
		target.spDuration = Utils.findRequiredViewAsType(source, R.id.sp_duration, "field 'spDuration'", Spinner.class);
		target.txtSeverity = Utils.findRequiredViewAsType(source, R.id.txt_severity, "field 'txtSeverity'", CustomFontTextView.class);
		// The three severity choices follow the same shared-handler pattern, mild, moderate, then
		// severe.
		view = Utils.findRequiredView(source, R.id.txt_Tap_mild, "field 'txtTapMild' and method 'onViewClicked'");
		target.txtTapMild = Utils.castView(view, R.id.txt_Tap_mild, "field 'txtTapMild'", CustomFontTextView.class);
		txtTapMildView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_Tap_moderate, "field 'txtTapModerate' and method 'onViewClicked'");
		target.txtTapModerate = Utils.castView(view, R.id.txt_Tap_moderate, "field 'txtTapModerate'", CustomFontTextView.class);
		txtTapModerateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_Tap_severe, "field 'txtTapSevere' and method 'onViewClicked'");
		target.txtTapSevere = Utils.castView(view, R.id.txt_Tap_severe, "field 'txtTapSevere'", CustomFontTextView.class);
		txtTapSevereView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Label, flow container and text box for extra info are plain fields; only the add button
		// below is clickable.
		target.txtOtherInfo = Utils.findRequiredViewAsType(source, R.id.txt_other_info, "field 'txtOtherInfo'", CustomFontTextView.class);
		target.flwlytOtherInfo = Utils.findRequiredViewAsType(source, R.id.flwlyt_other_info, "field 'flwlytOtherInfo'", FlowLayout.class);
		target.edtxtOtherInfo = Utils.findRequiredViewAsType(source, R.id.edtxt_other_info, "field 'edtxtOtherInfo'", EditText.class);
		// Clicks here go to the same handler as every other tap target, so the handler also
		// decides what adding extra info does.
		view = Utils.findRequiredView(source, R.id.txt_add_other_info, "field 'txtAddOtherInfo' and method 'onViewClicked'");
		target.txtAddOtherInfo = Utils.castView(view, R.id.txt_add_other_info, "field 'txtAddOtherInfo'", CustomFontTextView.class);
		txtAddOtherInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The two constraint layouts are bound only as fields, for the activity to use directly.
		target.clDetailSymptomFinding = Utils.findRequiredViewAsType(source, R.id.cl_detail_symptom_finding, "field 'clDetailSymptomFinding'", ConstraintLayout.class);

		target.clAddAddition = Utils.findRequiredViewAsType(source, R.id.cl_add_addition, "field 'clAddAddition'", ConstraintLayout.class);
		// The done button is stored and detached in unbind like the others, but its listener calls
		// a different handler overload.
		view = Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onViewClicked'");
		target.txtDone = Utils.castView(view, R.id.txt_done, "field 'txtDone'", CustomFontTextView.class);
		txtDoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Unlike every other listener here, the tapped view is not forwarded; the
				// no-argument overload is called, so done taps never go through the shared
				// view-based handler.
				target.onViewClicked();
			}
		});
        // Progress bar, toolbar and app bar come last and are plain fields; their order has no
        // effect because none depend on each other.
        target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);

		// The context comes from the bound view tree itself, so the array lookup below uses the
		// same resources as the layout.
		Context context = source.getContext();
		// The activity gets the whole string array at bind time, so entries are fixed for this
		// binding's lifetime and changes to the array resource only show up on the next bind.
		target.durationUnitArray = context.getResources().getStringArray(R.array.duration_unit);

	}

	/**
	 * Releases in three steps: detach this binding from the activity, clear the activity's bound
	 * fields, then remove listeners from the stored views.
	 */
	@Override
	public void unbind() {
		AddNewSympFindDiagActivity target = this.target;
		// A second call fails fast here instead of hitting the already-cleared view fields below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the field resets so that a repeated call is caught by the check above
		// even if anything below throws.
		this.target = null;

		// Every field set in the constructor is reset here, so the activity no longer references
		// the view tree after release; a new bound field needs a matching line in this list.
		target.edtxtSymptomName = null;
		target.txtTapAddition = null;
		target.txtTapSymptom = null;
		target.txtTapFinding = null;
		target.txtTapDiagnosis = null;
		target.txtDuration = null;
		target.txtDur1 = null;
		target.txtDur2 = null;
		target.txtDur3 = null;
		target.txtDur4 = null;
		target.txtDur5 = null;
		target.txtDur6 = null;
		target.txtDur7 = null;
		target.txtDur8 = null;
		target.txtDur9 = null;
		target.txtDur10 = null;
		target.edtxtDurOther = null;

		// The spinner and the plain widgets are cleared like the rest even though they never got
		// listeners.
		target.spDuration = null;
		target.txtSeverity = null;
		target.txtTapMild = null;
		target.txtTapModerate = null;
		target.txtTapSevere = null;
		target.txtOtherInfo = null;
		target.flwlytOtherInfo = null;
		target.edtxtOtherInfo = null;
		target.txtAddOtherInfo = null;

		target.clDetailSymptomFinding = null;

		target.clAddAddition = null;
		target.txtDone = null;
		target.progBar = null;
		target.toolbar = null;
        target.appBar = null;

		// Listeners are removed through this binding's own view references, since the activity's
		// matching fields were already set to null above.
		txtTapSymptomView.setOnClickListener(null);
		txtTapSymptomView = null;
		txtTapFindingView.setOnClickListener(null);
		txtTapFindingView = null;
		txtTapDiagnosisView.setOnClickListener(null);
		txtTapDiagnosisView = null;
		txtDur1View.setOnClickListener(null);
		txtDur1View = null;
		txtDur2View.setOnClickListener(null);
		txtDur2View = null;
		txtDur3View.setOnClickListener(null);
		txtDur3View = null;
		txtDur4View.setOnClickListener(null);
		txtDur4View = null;
		txtDur5View.setOnClickListener(null);
		txtDur5View = null;
		txtDur6View.setOnClickListener(null);
		txtDur6View = null;
		txtDur7View.setOnClickListener(null);
		txtDur7View = null;
		txtDur8View.setOnClickListener(null);
		txtDur8View = null;
		txtDur9View.setOnClickListener(null);
		txtDur9View = null;
		txtDur10View.setOnClickListener(null);
		txtDur10View = null;
		edtxtDurOtherView.setOnClickListener(null);
		edtxtDurOtherView = null;

		// The severity views are released in the same order they were bound.
		txtTapMildView.setOnClickListener(null);
		txtTapMildView = null;
		txtTapModerateView.setOnClickListener(null);
		txtTapModerateView = null;
		txtTapSevereView.setOnClickListener(null);
		txtTapSevereView = null;


		// The last two releases cover the add-extra-info and done views, leaving no listener from
		// this binding on any view.
		txtAddOtherInfoView.setOnClickListener(null);
		txtAddOtherInfoView = null;
		txtDoneView.setOnClickListener(null);
		txtDoneView = null;
	}

	/**
	 * Set by the constructor and cleared only by unbind; they exist so listener removal does not
	 * depend on the activity's fields, which unbind resets first.
	 */
	private View txtTapSymptomView;
	private View txtTapFindingView;
	private View txtTapDiagnosisView;
	private View txtDur1View;
	private View txtDur2View;
	private View txtDur3View;
	private View txtDur4View;
	private View txtDur5View;
	private View txtDur6View;
	private View txtDur7View;
	private View txtDur8View;
	private View txtDur9View;
	private View txtDur10View;
	private View edtxtDurOtherView;
	private View txtTapMildView;
	private View txtTapModerateView;
	private View txtTapSevereView;
	private View txtAddOtherInfoView;
	private View txtDoneView;
}
