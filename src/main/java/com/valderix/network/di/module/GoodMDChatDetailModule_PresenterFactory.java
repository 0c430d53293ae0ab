/*
 * Supplies the chat-detail presenter by gathering a Context and six use-case objects from their
 * providers and passing them to GoodMDChatDetailModule.presenter. A use-case provider may itself
 * be one of the factories in this package, in which case one get() here triggers a get() on each
 * of them. Nothing is cached, so each get() builds a new presenter from whatever the providers
 * return at that moment.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.chatDetail.GoodMDChatDetail;
import com.valderix.network.domain.GetGoodMDChatDetail;
import com.valderix.network.domain.MarkGoodMDMessageRead;
import com.valderix.network.domain.SendGoodMDMessage;
import com.valderix.network.domain.UpdateChatInteraction;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadGoodMDChatMedia;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_PresenterFactory implements Factory<GoodMDChatDetail.Presenter> {
    /**
     * Each provider field is kept for the factory's lifetime. It is asked for a value only inside
     * get(), never in the constructor, so building the factory touches none of the dependencies.
     */
    private final Provider<Context> contextProvider;
    private final Provider<GetGoodMDChatDetail> getGoodMDChatDetailProvider;
    private final Provider<MarkGoodMDMessageRead> markGoodMDMessageReadProvider;
    private final GoodMDChatDetailModule module;
    private final Provider<SendGoodMDMessage> sendGoodMDMessageProvider;
    private final Provider<UpdateChatInteraction> updateChatInteractionProvider;
    private final Provider<UpdateSurveyOption> updateSurveyOptionProvider;
    private final Provider<UploadGoodMDChatMedia> uploadGoodMDChatMediaProvider;

    /**
     * The constructor's parameter order differs from the field declaration order. The order that
     * matters is the one in get(), which follows the module's presenter signature.
     */
    public GoodMDChatDetailModule_PresenterFactory(GoodMDChatDetailModule module, Provider<Context> contextProvider, Provider<GetGoodMDChatDetail> getGoodMDChatDetailProvider, Provider<SendGoodMDMessage> sendGoodMDMessageProvider, Provider<MarkGoodMDMessageRead> markGoodMDMessageReadProvider, Provider<UploadGoodMDChatMedia> uploadGoodMDChatMediaProvider, Provider<UpdateChatInteraction> updateChatInteractionProvider, Provider<UpdateSurveyOption> updateSurveyOptionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.getGoodMDChatDetailProvider = getGoodMDChatDetailProvider;
        this.sendGoodMDMessageProvider = sendGoodMDMessageProvider;
        this.markGoodMDMessageReadProvider = markGoodMDMessageReadProvider;
        this.uploadGoodMDChatMediaProvider = uploadGoodMDChatMediaProvider;
        this.updateChatInteractionProvider = updateChatInteractionProvider;
        this.updateSurveyOptionProvider = updateSurveyOptionProvider;
    }

    @Override
    public GoodMDChatDetail.Presenter get() {
        // Arguments are fetched left to right in the presenter constructor's order: context,
        // detail loader, sender, read marker, media upload, interaction update, survey update. A
        // provider that throws stops the sequence at that point, and no presenter is built.
        GoodMDChatDetail.Presenter provided = this.module.presenter(this.contextProvider.get(), this.getGoodMDChatDetailProvider.get(), this.sendGoodMDMessageProvider.get(), this.markGoodMDMessageReadProvider.get(), this.uploadGoodMDChatMediaProvider.get(), this.updateChatInteractionProvider.get(), this.updateSurveyOptionProvider.get());
        // A null from the module is rejected with a NullPointerException, so a presenter obtained
        // from this factory is never null.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodMDChatDetail.Presenter> create(GoodMDChatDetailModule module, Provider<Context> contextProvider, Provider<GetGoodMDChatDetail> getGoodMDChatDetailProvider, Provider<SendGoodMDMessage> sendGoodMDMessageProvider, Provider<MarkGoodMDMessageRead> markGoodMDMessageReadProvider, Provider<UploadGoodMDChatMedia> uploadGoodMDChatMediaProvider, Provider<UpdateChatInteraction> updateChatInteractionProvider, Provider<UpdateSurveyOption> updateSurveyOptionProvider) {
        return new GoodMDChatDetailModule_PresenterFactory(module, contextProvider, getGoodMDChatDetailProvider, sendGoodMDMessageProvider, markGoodMDMessageReadProvider, uploadGoodMDChatMediaProvider, updateChatInteractionProvider, updateSurveyOptionProvider);
    }
}
