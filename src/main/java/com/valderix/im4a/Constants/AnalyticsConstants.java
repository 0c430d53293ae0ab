package com.valderix.im4a.Constants;

/**
 * Names used in the analytics the chat screens send.
 */
public class AnalyticsConstants {

    /**
     * The lists a doctor can answer a question from; each prints as its list's name.
     */
    public enum QuestionType {
        OPEN_QUESTIONS("Open Questions"),
        TOP_QUESTIONS("Top Questions");

        private final String name;

        QuestionType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
