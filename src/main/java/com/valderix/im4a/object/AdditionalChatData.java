package com.valderix.im4a.object;

/**
 * Extra settings for a chat screen, made through its builder.
 */
public class AdditionalChatData {

	public static class AdditionalChatDataBuilder {
		private boolean showMakeAnswerVisibleChoice;

		/**
		 * Static factory; returns the nested AdditionalChatData builder, not this class.
		 */
		public static AdditionalChatData.AdditionalChatDataBuilder additionalChatDataBuilder() {
			return new AdditionalChatData.AdditionalChatDataBuilder();
		}

		public AdditionalChatData.AdditionalChatDataBuilder shouldShowMakeVisibleChoice(boolean choice) {
			this.showMakeAnswerVisibleChoice = choice;
			return this;
		}
	}
}
