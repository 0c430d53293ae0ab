/*
 * Shows a profile header with the name, avatar and comma-joined sub-specialities above two
 * swipeable tabs, Personal and Clinics, backed by an injected ProfilePresenter. onCreate asks the
 * presenter to start from the intent extras. initializeFragments receives a profile, builds the
 * tabs on its first call and only refreshes them after that. An EventProfileUpdated received while
 * the activity is started restarts the presenter with the same extras. A new avatar picked from
 * the gallery or camera is shown locally at once, and its path is handed to the presenter for
 * upload.
 */
package com.valderix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valderix.R;
import com.valderix.adapter.CommonPageAdapter;
import com.valderix.bo.ProfileSRO;
import com.valderix.bo.UserSubSpeciality;
import com.valderix.contract.ProfileContract;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerProfileComponent;
import com.valderix.di.module.ProfileModule;
import com.valderix.events.EventProfileUpdated;
import com.valderix.fragment.ClinicFragment;
import com.valderix.fragment.PersonalFragment;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.ProfilePresenter;
import com.valderix.utils.ImagePickerUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class ProfileActivity extends BaseViewPresenterActivity<ProfilePresenter> implements
		ProfileContract.View, ViewPager.OnPageChangeListener,
		ImagePickerUtils.OnImageSelectListener {

	/**
	 * Set by ProfileActivity_MembersInjector; it is package-private so that class can assign it.
	 */
	ProfilePresenter profilePresenter;

	/**
	 * These view fields are assigned by ProfileActivity_ViewBinding and set back to null by its
	 * unbind.
	 */
	CardView cardVwAddClinic;
	CustomFontTextView txtVwDocSpeciality;
	CustomFontTextView txtVwDocName;
	AvatarView imageVwProfile;

	ViewPager viewPager;
	TabLayout tabLayout;

	Button buttonAdd;
	ImageView imageVwEdit;

	private ImagePickerUtils imagePickerUtils;
	private PersonalFragment personalFragment;
	private ClinicFragment clinicFragment;
	private CommonPageAdapter commonPageAdapter;
	/**
	 * Keeps the Picasso Target in a field so it stays strongly referenced while the image loads.
	 */
	private Target avatarTarget;

	@Override
	protected int getMainLayout() {
		return R.layout.activity_profile;
	}

	@Override
	public void injectComponent(ApplicationComponent applicationComponent) {
		DaggerProfileComponent.Builder builder = DaggerProfileComponent
				.builder();
		builder.applicationComponent(applicationComponent);
		builder.profileModule(new ProfileModule());
		builder.build().inject(ProfileActivity.this);
	}

	@Override
	public void initializePresenter() {
		super.initializePresenter(profilePresenter, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpActionBar();
		commonPageAdapter = new CommonPageAdapter(getSupportFragmentManager());
		imagePickerUtils = new ImagePickerUtils(this, this);
		// Uses the injected presenter; the extras may be null if the intent carries none.
		profilePresenter.start(getIntent().getExtras());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Events are received only between onStart and onStop. The isRegistered checks prevent
		// registering twice or unregistering when not registered.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	private void setUpActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("Profile Details");
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void initializeFragments(ProfileSRO profileSRO) {
		setHeaderData(profileSRO);
		// The adapter's count tells a first call apart from a reload. On a reload the existing
		// fragments are refreshed in place, so no duplicate tabs are added.
		if (commonPageAdapter.getCount() > 0) {
			personalFragment.refreshData(profileSRO);
			clinicFragment.refreshData(profileSRO.userClinicLocationMappings);
		} else {
			personalFragment = PersonalFragment.getInstance(profileSRO);
			commonPageAdapter.addFragment(personalFragment,
					"Personal");
			clinicFragment = ClinicFragment
					.getInstance(profileSRO.userClinicLocationMappings);
			commonPageAdapter.addFragment(clinicFragment,
					"Clinics");

			// The pager adapter, page listener and tabs are wired only once, on the first call.
			viewPager.setAdapter(commonPageAdapter);
			viewPager.addOnPageChangeListener(this);
			tabLayout.setupWithViewPager(viewPager);
		}
	}

	private void setHeaderData(ProfileSRO profileSRO) {
		txtVwDocName.setText(profileSRO.name);

		// An empty or null picture URL leaves the current avatar in place.
		if (!TextUtils.isEmpty(profileSRO.profilePic))
			imageVwProfile.loadImageFromUrl(profileSRO.profilePic);
		// Joins the names with ", " and no trailing separator: [A, B, C] gives "A, B, C". A null
		// or empty list gives an empty string.
		String specialities = "";
		List<UserSubSpeciality> userSubSpecialities = profileSRO.userSubSpecialities;
		if (userSubSpecialities != null) {
			for (int i = 0; i < userSubSpecialities.size(); i++) {
				specialities = specialities + userSubSpecialities.get(i)
						.name;
				if (i < userSubSpecialities.size() - 1) {
					specialities = specialities + ", ";
				}

			}
		}
		txtVwDocSpeciality.setText(specialities);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Position 1 is the Clinics tab, because it was added second, so the add-clinic card shows
		// only on that tab.
		if (position == 1)
			cardVwAddClinic.setVisibility(View.VISIBLE);
		else
			cardVwAddClinic.setVisibility(View.GONE);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	public void onViewClicked() {
		Intent intent = new Intent(ProfileActivity.this,
				NewAddClinicActivity.class);
		startActivity(intent);
	}

	public void onProfileImageClicked() {
		imagePickerUtils.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picker helper sees every result first, and super still runs after it.
		if (imagePickerUtils != null)
			imagePickerUtils.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onGalleryImageSelect(String path, String name) {
		// Shows the picked file right away, then starts the upload through the presenter.
		loadImageIntoView(path);
		profilePresenter.uploadImageToServer(path);
	}

	@Override
	public void onCameraImageSelect(String imagePath, String name, Uri path) {
		loadImageIntoView(imagePath);
		profilePresenter.uploadImageToServer(imagePath);
	}

	private void loadImageIntoView(String path) {
		// The bitmap replaces the avatar only on success; a failed load leaves the previous image.
		Picasso.with(this).load(new File(path))
				.into(avatarTarget = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap,
							Picasso.LoadedFrom from) {
						imageVwProfile.setImageBitmap(bitmap);
					}

					@Override
					public void onBitmapFailed(Drawable errorDrawable) {

					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {

					}
				});
	}

	public void onEditClicked() {
		profilePresenter.onEditProfileTapped();
	}

	/**
	 * EventBus calls this method because of its name and parameter type; it reloads using the
	 * original intent extras.
	 */
	public void onEvent(EventProfileUpdated eventProfileUpdated) {
		profilePresenter.start(getIntent().getExtras());
	}
}
