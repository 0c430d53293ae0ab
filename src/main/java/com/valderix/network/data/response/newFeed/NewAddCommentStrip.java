/*
 * Feed row that carries a hint string, a profile image URL and the story it belongs to, all set by
 * the constructor; getType always returns 705.
 */
package com.valderix.network.data.response.newFeed;

public class NewAddCommentStrip extends NewBaseFeedModel {

    public String hint;

    public String profileUrl;

    public StoryBean storyBean;

    public NewAddCommentStrip(String hint, String profileUrl, StoryBean storyBean) {
        this.hint = hint;
        this.profileUrl = profileUrl;
        this.storyBean = storyBean;
    }

    @Override
    public int getType() {
        return 705;
    }
}
