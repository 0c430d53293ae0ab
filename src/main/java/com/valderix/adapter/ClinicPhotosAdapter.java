/*
 * Feeds a ViewPager with one zoomable PhotoView page per clinic photo, loading each photo's full
 * content path. Each page's image view is tagged with its Photo and uses this adapter as its tap
 * listener. That lets onPhotoTap read the tapped photo from the view and pass it to the
 * OnPagerImageClick callback when one is set. The pages are the inflated views themselves, and
 * isViewFromObject and destroyItem rely on that.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.R;
import com.valderix.im4a.object.Photo;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.widget.PhotoView;
import com.valderix.widget.PhotoViewAttacher;

import java.util.List;

/**
 * Pager adapter for clinic photos.
 */

public class ClinicPhotosAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

    /**
     * Stored as given; its size is the page count and its order is the page order.
     */
    private List<Photo> clinicPhotoList;
    private Context context;
    private OnPagerImageClick mOnPagerImageClick;

    public void setOnPagerImageClick( OnPagerImageClick onPagerImageClick){
        this.mOnPagerImageClick = onPagerImageClick;
    }

    public ClinicPhotosAdapter(int totalCount, List<Photo> clinicPhotosList,Context context) {
        this.clinicPhotoList = clinicPhotosList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return clinicPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the same view it adds to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clinic_photo, null);
        PhotoView ivClinicPhoto = (PhotoView) view.findViewById(R.id.iv_clinicPhoto);
        ivClinicPhoto.setOnPhotoTapListener(this);
        ivClinicPhoto.setTag(clinicPhotoList.get(position));
        RavenUtils.loadImageThroughPicasso(context,clinicPhotoList.get(position).contentPath,ivClinicPhoto,R.drawable.ic_loading_healthfeed);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Taps are forwarded only from the photo view, and only when its tag is a Photo; the
        // instanceof test alone already rules out a null tag.
        if (view.getId() == R.id.iv_clinicPhoto) {
            if (mOnPagerImageClick != null) {
                if (view.getTag() != null && view.getTag() instanceof Photo) {
                    mOnPagerImageClick.onImageClickListener((Photo) view.getTag());
                }
            }
        }
    }

    public interface OnPagerImageClick {
        void onImageClickListener(Photo photo);
    }
}
