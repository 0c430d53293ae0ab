/*
 * Binds the editor screen's views from a source view into an ImageEditorActivity and removes those
 * bindings again. The constructor looks up every required id and stores each view in the matching
 * activity field. It hooks the undo button and the six brush radio buttons to the activity's
 * handlers through checked-change listeners, then reads four dimensions into the brush size
 * fields. unbind reverses this once, nulling the view fields and removing each listener.
 */
package com.valderix.network.composer;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmedadeltito.photoeditorsdk.BrushDrawingView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class ImageEditorActivity_ViewBinding implements Unbinder {
	private ImageEditorActivity target;

	/**
	 * Each of the seven view fields keeps one view that got a listener in the constructor, so
	 * unbind can detach it later.
	 */
	private View view2131427439;

	private View view2131428063;

	private View view2131428070;

	private View view2131428073;

	private View view2131428072;

	private View view2131428069;

	private View view2131428061;

	@UiThread
	public ImageEditorActivity_ViewBinding(final ImageEditorActivity target, View source) {
		this.target = target;

		View view;
		target.imageVwSelectedPic = Utils.findRequiredViewAsType(source, R.id.imageVw_selected_pic, "field 'imageVwSelectedPic'", ImageView.class);
		target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawing_view, "field 'drawingView'", BrushDrawingView.class);
		target.frmLytSelectedPic = Utils.findRequiredViewAsType(source, R.id.frmLyt_selected_pic, "field 'frmLytSelectedPic'", RelativeLayout.class);
		// Looked up untyped first because the same view is both cast into the field and given a
		// listener. The listener cast below needs the view to be a CompoundButton at runtime.
		view = Utils.findRequiredView(source, R.id.button_undo, "field 'buttonUndo' and method 'onUndoClicked'");
		target.buttonUndo = Utils.castView(view, R.id.button_undo, "field 'buttonUndo'", Button.class);
		view2131427439 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				// Only the new checked state is forwarded and the button argument is dropped, so
				// each listener is tied to one view and one handler.
				target.onUndoClicked(p1);
			}
		});
		target.txtVwMarker = Utils.findRequiredViewAsType(source, R.id.txtVw_marker, "field 'txtVwMarker'", BaselineGridTextView.class);
		view = Utils.findRequiredView(source, R.id.radio_eight, "field 'radioEight' and method 'onEightSizeSelected'");
		target.radioEight = Utils.castView(view, R.id.radio_eight, "field 'radioEight'", RadioButton.class);
		view2131428063 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onEightSizeSelected(p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.radio_sixteen, "field 'radioSixteen' and method 'onSixteenSizeSelected'");
		target.radioSixteen = Utils.castView(view, R.id.radio_sixteen, "field 'radioSixteen'", RadioButton.class);
		view2131428070 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onSixteenSizeSelected(p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.radio_twenty_four, "field 'radioTwentyFour' and method 'onTwentyFourSelected'");
		target.radioTwentyFour = Utils.castView(view, R.id.radio_twenty_four, "field 'radioTwentyFour'", RadioButton.class);
		view2131428073 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onTwentyFourSelected(p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.radio_thirty_two, "field 'radioThirtyTwo' and method 'onThirtyTwoSelected'");
		target.radioThirtyTwo = Utils.castView(view, R.id.radio_thirty_two, "field 'radioThirtyTwo'", RadioButton.class);
		view2131428072 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onThirtyTwoSelected(p1);
			}
		});
		target.radioMarkerSize = Utils.findRequiredViewAsType(source, R.id.radio_marker_size, "field 'radioMarkerSize'", RadioGroup.class);
		target.txtVwColor = Utils.findRequiredViewAsType(source, R.id.txtVw_color, "field 'txtVwColor'", BaselineGridTextView.class);
		view = Utils.findRequiredView(source, R.id.radio_red, "field 'radioRed' and method 'onRedColorSelected'");
		target.radioRed = Utils.castView(view, R.id.radio_red, "field 'radioRed'", RadioButton.class);
		view2131428069 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onRedColorSelected(p1);
			}
		});
		view = Utils.findRequiredView(source, R.id.radio_black, "field 'radioBlack' and method 'onBlackColorSelected'");
		target.radioBlack = Utils.castView(view, R.id.radio_black, "field 'radioBlack'", RadioButton.class);
		view2131428061 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				target.onBlackColorSelected(p1);
			}
		});
		target.radioColors = Utils.findRequiredViewAsType(source, R.id.radio_colors, "field 'radioColors'", RadioGroup.class);
		target.recyclerVwAttachedItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_attached_items, "field 'recyclerVwAttachedItems'", RecyclerView.class);
		// Dimensions are read through the source view's context.
		Context context = source.getContext();
		Resources res = context.getResources();
		// Sizes are rounded to whole pixels; each field takes the dimension of the size its name
		// gives.
		target.eightDp = res.getDimensionPixelSize(R.dimen.margin_eight);
		target.sixteenDp = res.getDimensionPixelSize(R.dimen.margin_sixteen);
		target.twentyFourDp = res.getDimensionPixelSize(R.dimen.margin_twentyFour);
		target.thirtyTwoDp = res.getDimensionPixelSize(R.dimen.margin_thirtyTwo);
	}

	@Override
	@CallSuper
	public void unbind() {
		ImageEditorActivity target = this.target;
		// Clearing target first makes a second unbind fail here instead of touching views already
		// released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// All fifteen bound view fields are set to null; the four size ints keep their values.
		target.imageVwSelectedPic = null;
		target.drawingView = null;
		target.frmLytSelectedPic = null;
		target.buttonUndo = null;
		target.txtVwMarker = null;
		target.radioEight = null;
		target.radioSixteen = null;
		target.radioTwentyFour = null;
		target.radioThirtyTwo = null;
		target.radioMarkerSize = null;
		target.txtVwColor = null;
		target.radioRed = null;
		target.radioBlack = null;
		target.radioColors = null;
		target.recyclerVwAttachedItems = null;

		((CompoundButton) view2131427439).setOnCheckedChangeListener(null);
		view2131427439 = null;
		((CompoundButton) view2131428063).setOnCheckedChangeListener(null);
		view2131428063 = null;
		((CompoundButton) view2131428070).setOnCheckedChangeListener(null);
		view2131428070 = null;
		((CompoundButton) view2131428073).setOnCheckedChangeListener(null);
		view2131428073 = null;
		((CompoundButton) view2131428072).setOnCheckedChangeListener(null);
		view2131428072 = null;
		((CompoundButton) view2131428069).setOnCheckedChangeListener(null);
		view2131428069 = null;
		((CompoundButton) view2131428061).setOnCheckedChangeListener(null);
		view2131428061 = null;
	}
}
