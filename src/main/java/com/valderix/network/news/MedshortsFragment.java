/*
 * Keeps one list, cards, that holds news and sponsored entries. The presenter fills it through
 * loadNewsData and addSwanAddToMedShorts, the inner adapter renders it, and the scroll listener
 * and share sheet read it back by position. Each time a swipe settles, the fragment reports the
 * swipe and the viewed card to the presenter, and asks for another page when near the end. Card
 * taps go to the presenter, which answers through the NewsFeed.View methods. The presenter is
 * attached in initializePresenter, started with the fragment arguments in onViewCreated and
 * dropped in onDestroyView.
 */
package com.valderix.network.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.NewsFeedResponse;
import com.valderix.network.data.response.news.BaseNewsModel;
import com.valderix.network.data.response.news.MedshortsNewsModel;
import com.valderix.network.data.response.news.MedshortsSwanModel;
import com.valderix.network.di.component.NewNetworkFeedComponent;
import com.valderix.network.dialogs.SharePostDialog;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.network.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Medshorts: short news cards, one a screen, swiped through vertically, with sponsored cards at
 * the positions the server gives. Each card can be liked, commented on, shared, reported or opened
 * at its source. Doctors who are not yet verified see a blocker instead.
 */
public class MedshortsFragment extends BaseFragment implements NewsFeed.View {

    /**
     * Read by the scroll listener and by every bound holder's click handlers.
     */
    @Inject
    NewsFeed.Presenter presenter;

    /**
     * Backing list for the adapter. Every change to it is followed by a notify call, and its
     * indexes are the positions the layout manager reports.
     */
    private final List<BaseNewsModel> cards = new ArrayList<>();
    private final NewsAdapter adapter = new NewsAdapter();
    private LinearLayoutManager layoutManager;
    private View progress;
    private View frmLytStatic;
    private TextView txtVwStaticTitle;
    private TextView txtVwStaticDescription;
    private Button buttonUpload;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_medshorts;
    }

    @Override
    protected void injectComponent() {
        getComponent(NewNetworkFeedComponent.class).inject(this);
    }

    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        frmLytStatic = view.findViewById(R.id.frmLytStatic);
        txtVwStaticTitle = view.findViewById(R.id.txtVw_staticTitle);
        txtVwStaticDescription = view.findViewById(R.id.txtVw_staticDescription);
        buttonUpload = view.findViewById(R.id.button_upload);
        // Opens onboarding with the request constant 10004 and no extra data.
        buttonUpload.setOnClickListener(v -> startActivity(OnBoardingActivity.getStartIntent(getActivity(), 10004, null)));
        view.findViewById(R.id.imgVw_back).setOnClickListener(v -> {
            // The back icon does something only when the host activity implements
            // OnMedShortsBackPress; otherwise the tap is ignored.
            if (getActivity() instanceof OnMedShortsBackPress) {
                ((OnMedShortsBackPress) getActivity()).onBackPressFromMedShorts();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerVw_news);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Snapping makes each swipe settle on one full card, which lets the scroll listener treat
        // the first completely visible item as the current card.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a settled scroll counts, so one swipe is reported once and not on every
                // scroll frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // NO_POSITION comes back when no card is fully visible, for example while the list
                // is empty.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                presenter.increaseCardViewSwipeCount(position);
                if (cards.get(position) instanceof MedshortsNewsModel) {
                    presenter.sendPostViewed(((MedshortsNewsModel) cards.get(position)).news.code);
                }
                // With 10 cards the threshold is 8, so settling on position 8 or 9 asks for the
                // next page. With fewer than 3 cards every settled swipe asks. Settling near the
                // end again before a page arrives asks again.
                if (position >= cards.size() - 2) {
                    presenter.loadFeed(false);
                }
            }
        });
        presenter.start(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent never reach the presenter, whatever their result code.
        // resultCode itself is never passed on.
        if (data != null) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with takeView in initializePresenter.
        presenter.dropView();
    }

    @Override
    public void loadNewsData(List<NewsFeedResponse.News> newsList, boolean firstPage) {
        // A first page replaces every card, including sponsored ones inserted earlier; later pages
        // append. One notifyDataSetChanged runs per page.
        if (firstPage) {
            cards.clear();
        }
        for (NewsFeedResponse.News news : newsList) {
            MedshortsNewsModel model = new MedshortsNewsModel();
            model.news = news;
            cards.add(model);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addSwanAddToMedShorts(MedshortsSwanModel swanModel, int position) {
        // Clamps the server position to 0..size. With 5 cards, a position of 12 appends at index 5
        // and a negative position inserts at the front.
        int index = Math.max(0, Math.min(position, cards.size()));
        cards.add(index, swanModel);
        adapter.notifyItemInserted(index);
    }

    @Override
    public void showProgressBar() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finish) {
        // The activity starts only if something resolves the Intent, but finish still runs either
        // way when requested.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
        if (finish) {
            getActivity().finish();
        }
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void openVideoPlayerActivity(long seekToPosition, String mediaUrl) {
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("seekToPosition", seekToPosition);
        intent.putExtra("mediaURL", mediaUrl);
        // The result comes back under 1001 through onActivityResult, and reaches the presenter
        // only when it carries data.
        startActivityForResult(intent, 1001);
    }

    /**
     * The cards play no video in place; a video opens in the player, which starts again from the
     * position it returns.
     */
    @Override
    public void seekPlayerViewToPosition(long seekPosition) {
    }

    @Override
    public void setStaticBlockerText(String title, String description, boolean showCTA, String ctaText) {
        // An empty or null text keeps whatever the view already shows. The button's visibility
        // follows showCTA even when ctaText is empty.
        if (!TextUtils.isEmpty(title)) {
            txtVwStaticTitle.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            txtVwStaticDescription.setText(description);
        }
        if (!TextUtils.isEmpty(ctaText)) {
            buttonUpload.setText(ctaText);
        }
        buttonUpload.setVisibility(showCTA ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotVerifiedBlocker() {
        // Nothing in this fragment sets the blocker back to gone.
        frmLytStatic.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReportIssue(String code) {
        // Passes the card's code along with the fixed source and type strings shown.
        new NegativeFeedbackDialog(getActivity(), "medshorts", code, false, "NEWS").show();
    }

    /**
     * Shares the card on screen.
     */
    @Override
    public void showShareSheet() {
        // Uses the first even partly visible card, which after a snap is the card on screen. A
        // sponsored card there shares nothing.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || !(cards.get(position) instanceof MedshortsNewsModel)) {
            return;
        }
        NewsFeedResponse.News news = ((MedshortsNewsModel) cards.get(position)).news;
        // The source link is added on its own line only when the card has one; otherwise only the
        // title is shared.
        String text = TextUtils.isEmpty(news.sourceUrl) ? news.title : news.title + "\n" + news.sourceUrl;
        new SharePostDialog(getActivity(), "Share", new ShareItem(news.code, text, news.mediaUrl, false, null)).show();
    }

    private class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * onBindViewHolder casts each entry by holder class, so a type of 325 must belong to a
         * MedshortsSwanModel and any other type to a MedshortsNewsModel.
         */
        @Override
        public int getItemViewType(int position) {
            return cards.get(position).getType();
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 325) {
                return new SwanHolder(inflater.inflate(R.layout.row_medshorts_swan, parent, false));
            }
            return new NewsHolder(inflater.inflate(R.layout.row_medshorts_news, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SwanHolder) {
                ((SwanHolder) holder).bind(((MedshortsSwanModel) cards.get(position)).swanContentBean);
            } else {
                ((NewsHolder) holder).bind(((MedshortsNewsModel) cards.get(position)).news);
            }
        }
    }

    private class NewsHolder extends RecyclerView.ViewHolder {
        private final ImageView imgVwNews;
        private final TextView txtVwTitle;
        private final TextView txtVwContent;
        private final TextView txtVwSource;
        private final ImageView imgVwLike;
        private final TextView txtVwLike;
        private final TextView txtVwComment;

        NewsHolder(View itemView) {
            super(itemView);
            imgVwNews = itemView.findViewById(R.id.imgVw_news);
            txtVwTitle = itemView.findViewById(R.id.txtVw_title);
            txtVwContent = itemView.findViewById(R.id.txtVw_content);
            txtVwSource = itemView.findViewById(R.id.txtVw_source);
            imgVwLike = itemView.findViewById(R.id.imgVw_like);
            txtVwLike = itemView.findViewById(R.id.txtVw_like);
            txtVwComment = itemView.findViewById(R.id.txtVw_comment);
        }

        void bind(final NewsFeedResponse.News news) {
            RavenUtils.loadImageThroughPicasso(itemView.getContext(), news.mediaUrl, imgVwNews, R.drawable.ic_loading_healthfeed);
            txtVwTitle.setText(news.title);
            txtVwContent.setText(news.content);
            txtVwSource.setText(news.sourceName);
            imgVwLike.setSelected(news.liked);
            txtVwLike.setText(String.valueOf(news.likeCount));
            txtVwComment.setText(String.valueOf(news.commentCount));
            imgVwNews.setOnClickListener(v -> {
                // Only video media opens the player, from position 0; tapping a still image does
                // nothing.
                if (RavenUtils.isVideoFile(news.mediaUrl)) {
                    presenter.onVideoPlayerClick(0, news.mediaUrl);
                }
            });
            txtVwTitle.setOnClickListener(v -> presenter.onTitleTapped(news));
            // Tapping the source name makes the same presenter call as a right swipe.
            txtVwSource.setOnClickListener(v -> presenter.swipeRightDetected(news));
            imgVwLike.setOnClickListener(v -> {
                presenter.onLikeClicked(news);
                // Rebinds the row right after the presenter call, so the icon and count are
                // redrawn from the news object.
                adapter.notifyItemChanged(getAdapterPosition());
            });
            txtVwLike.setOnClickListener(v -> presenter.onLikeCountClicked(news));
            txtVwComment.setOnClickListener(v -> presenter.onCommentClicked(news, true));
            itemView.findViewById(R.id.imgVw_share).setOnClickListener(v -> presenter.onShareClicked(news));
            itemView.findViewById(R.id.imgVw_report).setOnClickListener(v -> presenter.onReportClicked(news));
        }
    }

    private class SwanHolder extends RecyclerView.ViewHolder {
        private final ImageView imgVwSwan;
        private final TextView txtVwSwanTitle;
        private final Button btnSwanCta;

        SwanHolder(View itemView) {
            super(itemView);
            imgVwSwan = itemView.findViewById(R.id.imgVw_swan);
            txtVwSwanTitle = itemView.findViewById(R.id.txtVw_swanTitle);
            btnSwanCta = itemView.findViewById(R.id.btn_swanCta);
        }

        void bind(NewSwanContentResponse.SwanContentBean swan) {
            // Uses the first media entry's path, or passes null to the loader when the list is
            // null or empty.
            String image = swan.mediaList != null && !swan.mediaList.isEmpty() ? swan.mediaList.get(0).path : null;
            RavenUtils.loadImageThroughPicasso(itemView.getContext(), image, imgVwSwan, R.drawable.ic_loading_healthfeed);
            txtVwSwanTitle.setText(swan.title);
            // Only the first CTA is used; with none, the button is hidden.
            final NewSwanContentResponse.SwanContentBean.CtasBean cta = swan.ctas != null && !swan.ctas.isEmpty() ? swan.ctas.get(0) : null;
            btnSwanCta.setVisibility(cta == null ? View.GONE : View.VISIBLE);
            if (cta != null) {
                btnSwanCta.setText(cta.ctaText);
                btnSwanCta.setOnClickListener(v -> presenter.onSwanCtaClick(cta.dUrl, cta.redirectUrl));
            }
        }
    }
}
