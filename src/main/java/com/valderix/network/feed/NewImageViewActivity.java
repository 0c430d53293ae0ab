/*
 * Full-screen viewer that pages through a post's media items passed in the intent, opening at the
 * selected index. The nested adapter inflates one row per page, loads its image and shows a play
 * icon for videos, while the close button finishes the activity. Views are filled by the generated
 * binding classes.
 */
package com.valderix.network.feed;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.PostMediaBean;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.utils.ParallaxPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class NewImageViewActivity extends BaseActivity {

    /**
     * Both views are assigned by NewImageViewActivity_ViewBinding; onCreate dereferences vWPager
     * after super.onCreate, so the binding must be in place by then.
     */
    ImageView imageVw_close;
    ViewPager vWPager;


    @Override
    protected int getMainLayout() {
        return R.layout.activity_image_viewer;
    }

    /**
     * No injection or presenter: this screen only shows the media it receives.
     */
    @Override
    public void injectComponent(MainComponent mainComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must be put in the intent as a parcelable array list under "storyElementsList",
        // and "selectedPosition" defaults to the first page.
        final List<PostMediaBean> storyElementsList = getIntent().getParcelableArrayListExtra("storyElementsList");
        final CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter();
        customPagerAdapter.addItems(storyElementsList);
        vWPager.setPageTransformer(false, new ParallaxPageTransformer(R.id.imgVw_topic));
        vWPager.setAdapter(customPagerAdapter);
        // The adapter is set before this call so that the requested page exists.
        vWPager.setCurrentItem(getIntent().getIntExtra("selectedPosition", 0));
    }

    public void onViewClicked() {
        finish();
    }

    static class CustomPagerAdapter extends PagerAdapter {
        private List<PostMediaBean> storyElements = new ArrayList<>();

        /**
         * Replaces the current items with the contents of the given list.
         */
        void addItems(final List<PostMediaBean> storyElements) {
            this.storyElements.clear();
            this.storyElements.addAll(storyElements);
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            final LayoutInflater inflater = LayoutInflater.from(collection.getContext());
            final View mMediaItem = inflater.inflate(R.layout.row_image_item, collection, false);
            final ViewHolder viewHolder = new ViewHolder(mMediaItem);
            final PostMediaBean storyElement = storyElements.get(position);
            // Loads the image only for a non-empty source, passing ic_loading_healthfeed to the
            // loader; otherwise the row keeps the image its layout defines.
            if (storyElement.absoluteMediaSrc != null && !TextUtils.isEmpty(storyElement.absoluteMediaSrc))
                RavenUtils.loadImageThroughPicassoWithGoodMDLogo(collection.getContext(), storyElement.absoluteMediaSrc, viewHolder.imgVwTopic, R.drawable.ic_loading_healthfeed);

            // The play icon shows for media type VIDEO in any letter case and is hidden for every
            // other type.
            if (storyElement.mediaType.equalsIgnoreCase("VIDEO")) {
                viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);
            } else
                viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
            // The inflated row is both added to the pager and returned as the page key, which
            // isViewFromObject compares by identity.
            collection.addView(mMediaItem);
            return mMediaItem;
        }

        @Override
        public int getCount() {
            return storyElements.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast relies on the row layout's root being a FrameLayout.
            container.removeView((FrameLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        static class ViewHolder {
            ImageView imgVwTopic;
            ImageView imgVwMediaPlay;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
