/*
 * Builds a full-width, bottom-anchored dialog with a transparent window background in its
 * constructor, and wires its radio buttons and close icon through ButterKnife in onCreate. The yes
 * path marks the answer as rated, sends the request asynchronously and dismisses once it
 * completes. The no, close and back paths dismiss directly, and dismiss's guard lets the event go
 * out once.
 */
package com.valderix.im4a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;

import de.greenrobot.event.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Yes/no feedback dialog anchored to the bottom of the screen. Yes sends request type 1006 with
 * the message code. The first dismiss posts EventFeedbackCallback carrying whether the answer was
 * yes.
 */
public class DoctorFeedBackDialog extends Dialog {

	private final String feedbackSource;
	private final String code;
	/**
	 * Stays false unless yes gets checked; dismiss reports this value in the event.
	 */
	private boolean isRated;
	private boolean needToFireEvent =true;

	public DoctorFeedBackDialog(Context context, String source, String uniqueID) {
		super(context);

		feedbackSource= source;
		code=uniqueID;

		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		setContentView(R.layout.dialog_doctor_feedback);


		// Setting Position
		getWindow().setLayout(RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

	}


	/**
	 * Dismisses on any checked change of the no button, whatever isChecked is.
	 */
	public void onNoTapped(boolean isChecked) {
		dismiss();
	}



	public void onYesTapped(boolean isChecked) {
		// Unchecking yes also calls this method; only the checked state goes on to the request.
		if (!isChecked) {
			return;
		}
		// Set before the request, so the event reports true even when the request fails.
		isRated=true;
		hitApi();
	}


	public void onCloseTapped(View view) {
		dismiss();
	}

	@Override
	public void dismiss() {

		// dismiss can run several times (back press, the request callback, the close icon); this
		// flag lets only the first call post the event.
		if (needToFireEvent) {
			// new Handler() binds to the calling thread's Looper, and the event is posted 100 ms
			// later.
			new Handler().postDelayed(() -> EventBus.getDefault().post(new EventFeedbackCallback(isRated)),100);
			needToFireEvent = false;

		}

			super.dismiss();


	}

	private void  hitApi(){
		RequestBuilder requestBuilder = new RequestBuilder(1006);

		Map<String, String> extraParams = new ArrayMap<>();
		ImRegister.RavenRegisterInterface registerType = ImRegister.getAppInstance();

		extraParams.put("messageCode", code);

		requestBuilder.setExtraParameters(extraParams);
		registerType.getApiFromType(requestBuilder).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {

					SubmitApiResponse apiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response.body());
					if (apiResponse != null) {
						if (apiResponse.status.getCode() == 200) {
							RavenUtils.showToast(getContext(), "Great! Answers that other doctors agree to help the patients identify the best advice");
						}
					}
				}
				// Dismissed for any HTTP response, successful or not. On network failure the
				// dialog is dismissed as well.
				dismiss();
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				dismiss();
			}
		});
	}
	/**
	 * super.onBackPressed cancels the cancelable dialog, which already dismisses it;
	 * needToFireEvent absorbs the extra dismiss.
	 */
	@Override  public void onBackPressed() { super.onBackPressed();dismiss(); }
}
