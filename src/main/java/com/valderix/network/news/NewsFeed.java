/*
 * Pairs a View and a Presenter for the Medshorts cards, each typed on the other through BaseView
 * and BasePresenter. In MedshortsFragment, the view calls start with its arguments, calls loadFeed
 * when a swipe settles near the end, and makes one presenter call per card tap. The presenter
 * answers through the View, adding pages with loadNewsData and sponsored cards with
 * addSwanAddToMedShorts.
 */
package com.valderix.network.news;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.NewsFeedResponse;
import com.valderix.network.data.response.news.MedshortsSwanModel;

import java.util.List;

/**
 * Contract between the Medshorts (news cards) screen and its presenter.
 */
public interface NewsFeed {

    interface View extends BaseView<Presenter> {
        /**
         * In MedshortsFragment, firstPage true clears every card, sponsored ones included, before
         * the page is added.
         */
        void loadNewsData(List<NewsFeedResponse.News> newsList, boolean firstPage);

        /**
         * MedshortsFragment clamps the position to its current card count, so a value past the end
         * appends.
         */
        void addSwanAddToMedShorts(MedshortsSwanModel swanModel, int position);

        void showProgressBar();

        void hideProgressBar();

        void notifyDataSetChanged();

        void moveToNextScreen(Intent intent, boolean finish);

        void moveToNextScreenForResult(Intent intent, int requestCode);

        void openVideoPlayerActivity(long seekToPosition, String mediaUrl);

        void seekPlayerViewToPosition(long seekPosition);

        void setStaticBlockerText(String title, String description, boolean showCTA, String ctaText);

        void showNotVerifiedBlocker();

        void showReportIssue(String code);

        void showShareSheet();
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle bundle);

        void loadFeed(boolean forceUpdate);

        void onSwanCtaClick(String dUrl, String redirectUrl);

        void onActivityResult(int requestCode, Intent data);

        void onVideoPlayerClick(long currentPosition, String filePath);

        void sendPostViewed(String postCode);

        void increaseCardViewSwipeCount(int position);

        void showNotVerifiedBlocker();

        void onCommentClicked(NewsFeedResponse.News newsItem, boolean shouldShowKeyboard);

        void onLikeClicked(NewsFeedResponse.News newsItem);

        void onShareClicked(NewsFeedResponse.News newsItem);

        void swipeRightDetected(NewsFeedResponse.News newsItem);

        void onLikeCountClicked(NewsFeedResponse.News newsItem);

        void onReportClicked(NewsFeedResponse.News newsItem);

        void onTitleTapped(NewsFeedResponse.News newsItem);

        void resetBlocker();

        boolean isBlocker();
    }
}
