/*
 * Binds an external-link story into a feed row. loadDataIntoUi first hides the external block, its
 * text views and the button. It then shows the block, the title and the website line only for the
 * fields that are present, tagging each shown text view with its StoryBean. The click handlers
 * read that tag back, copy the story's external URL into clickURL when there is one, and pass the
 * bean, the postCode saved by the last bind and the adapter position to the listener.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewExternalStripModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewStoryElementClickListener;

public class NewExternalStripHolder extends NewBaseFeedHolder
{

	/**
	 * Set on each bind from the bound story and read by the three text click handlers; it stays
	 * null when the story has no postCode.
	 */
	private String postCode;
	/**
	 * May be null, in which case the click handlers still update the bean's clickURL but notify no
	 * one.
	 */
	private NewStoryElementClickListener storyElementClickListener;
	private Context context;

	BaselineGridTextView txtVwTitle;
	BaselineGridTextView txtVwDesExternal;
	BaselineGridTextView txtVwSubtextExternal;
	LinearLayout lnrLytTextExternal;
	Button btnCta;
	LinearLayout lnrLytExternal;

	public NewExternalStripHolder(View itemView, Context context,
								  NewStoryElementClickListener storyElementClickListener) {
		super(itemView);
		this.storyElementClickListener = storyElementClickListener;
		this.context = context;
	}

	public static int getMainLayout() {
		return R.layout.row_external_strip;
	}

	@Override
	public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

		// Everything starts hidden so that visibility left by an earlier call of this method never
		// carries into the new item; only the branches below turn views back on.
		lnrLytExternal.setVisibility(View.GONE);
		txtVwDesExternal.setVisibility(View.GONE);
		txtVwTitle.setVisibility(View.GONE);
		txtVwSubtextExternal.setVisibility(View.GONE);
		btnCta.setVisibility(View.GONE);

		// Callers must pass a NewExternalStripModel or the cast throws; a null model passes the
		// cast and leaves the row fully hidden.
		NewExternalStripModel newExternalStripModel = (NewExternalStripModel) baseFeedModel;

		if(newExternalStripModel != null && newExternalStripModel.storyBean != null)
		{
			StoryBean storyBean = newExternalStripModel.storyBean;

			// Cleared first so a story without a postCode does not inherit the one stored by the
			// previous bind.
			postCode = null;
			if(storyBean.postCode != null)
			{
				postCode = storyBean.postCode;
			}


			// Without externalContent the whole external block stays hidden, even when a postCode
			// was stored above.
			if(storyBean.externalContent != null)
			{
				lnrLytExternal.setVisibility(View.VISIBLE);

				// The title shows only for a non-null, non-empty string, and its tag is set in the
				// same branch, so a visible title carries the StoryBean that onTxtVwTitleClicked
				// reads back.
				if(storyBean.externalContent.externalUrlTitle != null && !storyBean.externalContent.externalUrlTitle.isEmpty())
				{
					txtVwTitle.setVisibility(View.VISIBLE);
					txtVwTitle.setText(storyBean.externalContent.externalUrlTitle);
					txtVwTitle.setTag(storyBean);
				}
				else
				{
					txtVwTitle.setVisibility(View.GONE);
				}

				if(storyBean.externalContent.externalUrlWebsite != null && !storyBean.externalContent.externalUrlWebsite.isEmpty())
				{
					txtVwSubtextExternal.setVisibility(View.VISIBLE);
					txtVwSubtextExternal.setText(storyBean.externalContent.externalUrlWebsite);
					txtVwSubtextExternal.setTag(storyBean);
				}
				else
				{
					txtVwSubtextExternal.setVisibility(View.GONE);
				}

			}
			else
			{
				lnrLytExternal.setVisibility(View.GONE);
			}
		}
	}

	public void onBtnCtaClicked(View view) {

	}

	public void onTxtVwTitleClicked(View view)
	{
		StoryBean storyBean = (StoryBean) view.getTag();

		// When externalUrl is non-empty it overwrites clickURL on the tagged bean, which is the
		// model's own StoryBean, so the new value stays on the model after the click; otherwise
		// clickURL keeps whatever it already held.
		if((storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()))
		{
			storyBean.clickURL = storyBean.externalContent.externalUrl;
		}

		if(storyElementClickListener != null)
		{
			// postCode is the value stored by the most recent bind.
			storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
		}
	}

	/**
	 * Same flow as onTxtVwTitleClicked, driven by the StoryBean found on the description view's
	 * tag.
	 */
	public void onTxtVwDesExternalClicked(View view)
	{
		StoryBean storyBean = (StoryBean) view.getTag();

		if((storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()))
		{
			storyBean.clickURL = storyBean.externalContent.externalUrl;
		}

		if(storyElementClickListener != null)
		{
			storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
		}
	}

	/**
	 * Same flow for the website line, whose tag is set only when externalUrlWebsite is non-empty.
	 */
	public void onTxtVwSubtextExternalClicked(View view)
	{
		StoryBean storyBean = (StoryBean) view.getTag();

		if((storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()))
		{
			storyBean.clickURL = storyBean.externalContent.externalUrl;
		}

		if(storyElementClickListener != null)
		{
			storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
		}
	}

}
