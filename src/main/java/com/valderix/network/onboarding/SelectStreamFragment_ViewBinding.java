/*
 * Wires SelectStreamFragment's five stream radio buttons and its Continue button to the fragment's
 * fields and handlers, and undoes that wiring in unbind. Each radio button forwards its
 * checked-state changes to the matching onXSelected method, and Continue clicks go to
 * onButtonContinueClicked. The views are also kept in this class's own fields, so unbind can
 * detach the listeners after the fragment's fields are cleared.
 */
package com.valderix.network.onboarding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class SelectStreamFragment_ViewBinding implements Unbinder {
    private SelectStreamFragment target;

    /**
     * Held only so unbind can remove the listeners, because the fragment's own references are
     * nulled first.
     */
    private View radioAllopathyView;
    private View radioAyushView;
    private View radioVeterinaryView;
    private View radioStudentView;
    private View radioParamedicView;
    private View buttonContinueView;

    public SelectStreamFragment_ViewBinding(final SelectStreamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView fails the same way if the view is not a RadioButton. The later cast to
        // CompoundButton relies on RadioButton being one.
        view = Utils.findRequiredView(source, R.id.radio_allopathy, "field 'radioAllopathy' and method 'onAllopathySelected'");
        target.radioAllopathy = Utils.castView(view, R.id.radio_allopathy, "field 'radioAllopathy'", RadioButton.class);
        radioAllopathyView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p1 is the button's new checked state. The handler ignores false.
                target.onAllopathySelected(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_ayush, "field 'radioAyush' and method 'onAyushSelected'");
        target.radioAyush = Utils.castView(view, R.id.radio_ayush, "field 'radioAyush'", RadioButton.class);
        radioAyushView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onAyushSelected(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_veterinary, "field 'radioVeterinary' and method 'onVeterinarySelected'");
        target.radioVeterinary = Utils.castView(view, R.id.radio_veterinary, "field 'radioVeterinary'", RadioButton.class);
        radioVeterinaryView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onVeterinarySelected(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_student, "field 'radioStudent' and method 'onStudentSelected'");
        target.radioStudent = Utils.castView(view, R.id.radio_student, "field 'radioStudent'", RadioButton.class);
        radioStudentView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onStudentSelected(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_paramedic, "field 'radioParamedic' and method 'onParamedicSelected'");
        target.radioParamedic = Utils.castView(view, R.id.radio_paramedic, "field 'radioParamedic'", RadioButton.class);
        radioParamedicView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onParamedicSelected(p1);
            }
        });
        // Continue is bound only as a click target; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.button_continue, "method 'onButtonContinueClicked'");
        buttonContinueView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a quick double tap reports the stream once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail straight away rather than touching
        // views that were already released.
        SelectStreamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioAllopathy = null;
        target.radioAyush = null;
        target.radioVeterinary = null;
        target.radioStudent = null;
        target.radioParamedic = null;

        ((CompoundButton) radioAllopathyView).setOnCheckedChangeListener(null);
        radioAllopathyView = null;
        ((CompoundButton) radioAyushView).setOnCheckedChangeListener(null);
        radioAyushView = null;
        ((CompoundButton) radioVeterinaryView).setOnCheckedChangeListener(null);
        radioVeterinaryView = null;
        ((CompoundButton) radioStudentView).setOnCheckedChangeListener(null);
        radioStudentView = null;
        ((CompoundButton) radioParamedicView).setOnCheckedChangeListener(null);
        radioParamedicView = null;
        buttonContinueView.setOnClickListener(null);
        buttonContinueView = null;
    }
}
