/*
 * Declares the JSON shape of a quiz response for LoganSquare, which maps each @JsonField key to
 * the public field beside it, and the class's mapper handles the top level. Data nests from the
 * response to quizDTO, then quizQuestions, options and optionMedia, with media lists at quiz and
 * question level that share one set of keys. swanResponse and user hang off the top level as
 * separate blocks. A key missing from the JSON leaves its field at the Java default: null for
 * references, false for booleans and 0 for ints.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * A quiz with its questions, the sponsor block shown with it and the user who made it.
 */
@JsonObject
public class GetQuizResponse extends BaseResponseModel {

    /**
     * The mapper reads this as text, so a numeric value arrives as its digits in string form.
     */
    @JsonField(name = "quizAttemptCode")
    public String quizAttemptCode;

    @JsonField(name = "quizDTO")
    public QuizDTOBean quizDTO;

    @JsonField(name = "swanResponse")
    public SwanResponseBean swanResponse;

    @JsonField(name = "user")
    public UserBean user;

    /**
     * Handled by this class's own mapper before the fallback branch, so the "status" key is never
     * passed to the BaseResponseModel mapper.
     */
    @JsonField(name = "status")
    public Status status;

    /**
     * Holds the quiz itself; each list stays null when its key is absent from the JSON.
     */
    @JsonObject
    public static class QuizDTOBean {

        @JsonField(name = "code")
        public String code;

        /**
         * Typed Object, so callers must check the runtime type before using the value; the same
         * holds for every Object field in this file.
         */
        @JsonField(name = "completionRedirectUrl")
        public Object completionRedirectUrl;

        @JsonField(name = "description")
        public String description;

        @JsonField(name = "endCtaText")
        public Object endCtaText;

        @JsonField(name = "publicUrl")
        public String publicUrl;

        @JsonField(name = "quizCtaDTOs")
        public List<QuizCtaDTOsBean> quizCtaDTOs;

        @JsonField(name = "quizMedias")
        public List<QuizMediasBean> quizMedias;

        /**
         * Each question carries its own options and media, which may be null, so callers should
         * check them before looping.
         */
        @JsonField(name = "quizQuestions")
        public List<QuizQuestionsBean> quizQuestions;

        @JsonField(name = "rank")
        public Object rank;

        @JsonField(name = "refQuizCode")
        public Object refQuizCode;

        @JsonField(name = "renderType")
        public String renderType;

        @JsonField(name = "resultText")
        public String resultText;

        @JsonField(name = "title")
        public String title;

        @JsonField(name = "type")
        public String type;

        /**
         * Primitive, so an absent key and an explicit false cannot be told apart.
         */
        @JsonField(name = "userDisabled")
        public boolean userDisabled;

        @JsonField(name = "userName")
        public String userName;

        @JsonObject
        public static class QuizCtaDTOsBean {

            @JsonField(name = "ctaText")
            public String ctaText;

            @JsonField(name = "deepLink")
            public String deepLink;
        }

        @JsonObject
        public static class QuizMediasBean {

            @JsonField(name = "created")
            public Object created;

            @JsonField(name = "duration")
            public Object duration;

            @JsonField(name = "mediaUrl")
            public String mediaUrl;

            @JsonField(name = "mimeType")
            public String mimeType;

            @JsonField(name = "source")
            public String source;

            @JsonField(name = "text")
            public String text;

            @JsonField(name = "thumbnailUrl")
            public String thumbnailUrl;

            @JsonField(name = "type")
            public String type;

            @JsonField(name = "updated")
            public Object updated;
        }

        @JsonObject
        public static class QuizQuestionsBean {

            @JsonField(name = "answerOptions")
            public List<Integer> answerOptions;

            @JsonField(name = "options")
            public List<OptionsBean> options;

            @JsonField(name = "questionMedias")
            public List<QuestionMediasBean> questionMedias;

            @JsonField(name = "questionType")
            public String questionType;

            @JsonField(name = "skipAllowed")
            public Object skipAllowed;

            @JsonField(name = "tip")
            public String tip;

            @JsonField(name = "title")
            public String title;

            @JsonObject
            public static class OptionsBean {

                @JsonField(name = "assessmentTypes")
                public String assessmentTypes;

                /**
                 * Primitive int, so an option with no index key reads as 0, the same as a real
                 * index of 0.
                 */
                @JsonField(name = "index")
                public int index;

                /**
                 * Primitive, so an option without this key counts as not being an answer.
                 */
                @JsonField(name = "isAnswer")
                public boolean isAnswer;

                @JsonField(name = "optionMedia")
                public OptionMediaBean optionMedia;

                @JsonField(name = "text")
                public String text;

                /**
                 * Has the same keys as QuizMediasBean and QuestionMediasBean but is a separate
                 * class, so a change to one media shape is not picked up by the others.
                 */
                @JsonObject
                public static class OptionMediaBean {

                    @JsonField(name = "created")
                    public Object created;

                    @JsonField(name = "duration")
                    public Object duration;

                    @JsonField(name = "mediaUrl")
                    public String mediaUrl;

                    @JsonField(name = "mimeType")
                    public String mimeType;

                    @JsonField(name = "source")
                    public String source;

                    @JsonField(name = "text")
                    public String text;

                    @JsonField(name = "thumbnailUrl")
                    public String thumbnailUrl;

                    @JsonField(name = "type")
                    public String type;

                    @JsonField(name = "updated")
                    public Object updated;
                }
            }

            @JsonObject
            public static class QuestionMediasBean {

                @JsonField(name = "created")
                public Object created;

                @JsonField(name = "duration")
                public Object duration;

                @JsonField(name = "mediaUrl")
                public String mediaUrl;

                @JsonField(name = "mimeType")
                public String mimeType;

                @JsonField(name = "source")
                public String source;

                @JsonField(name = "text")
                public String text;

                @JsonField(name = "thumbnailUrl")
                public String thumbnailUrl;

                @JsonField(name = "type")
                public String type;

                @JsonField(name = "updated")
                public Object updated;
            }
        }
    }

    /**
     * Uses the same ctas and extPixels keys as NewSwanContentResponse.SwanContentBean but has its
     * own nested classes, so the two are not interchangeable in Java even when their JSON matches.
     */
    @JsonObject
    public static class SwanResponseBean {

        @JsonField(name = "autoRedirect")
        public boolean autoRedirect;

        @JsonField(name = "ctas")
        public List<CtasBean> ctas;

        @JsonField(name = "extPixels")
        public ExtPixelsBean extPixels;

        @JsonField(name = "footerCtas")
        public Object footerCtas;

        @JsonField(name = "healthStories")
        public Object healthStories;

        @JsonField(name = "impressionCode")
        public String impressionCode;

        /**
         * A list of strings here, unlike the single pageType string that
         * NewSwanContentResponse.SwanContentBean keeps outside its JSON.
         */
        @JsonField(name = "pageType")
        public List<String> pageType;

        @JsonField(name = "spb")
        public String spb;

        @JsonField(name = "sponsored")
        public boolean sponsored;

        @JsonObject
        public static class CtasBean {

            @JsonField(name = "ctaText")
            public String ctaText;

            @JsonField(name = "dUrl")
            public String dUrl;

            @JsonField(name = "eventType")
            public String eventType;

            @JsonField(name = "redirectUrl")
            public String redirectUrl;

            @JsonField(name = "type")
            public String type;
        }

        @JsonObject
        public static class ExtPixelsBean {

            /**
             * The name attribute fixes the JSON key, so renaming the Java field would leave the
             * upper-case key unchanged.
             */
            @JsonField(name = "CLKD")
            public String CLKD;

            @JsonField(name = "IMPR")
            public String IMPR;
        }
    }

    @JsonObject
    public static class UserBean {

        @JsonField(name = "displayName")
        public String displayName;

        /**
         * Primitive, so a response without this key reads as false.
         */
        @JsonField(name = "nonValderixUser")
        public boolean nonValderixUser;

        @JsonField(name = "nonValderixUserReferenceCode")
        public Object nonValderixUserReferenceCode;

        @JsonField(name = "personUid")
        public String personUid;

        @JsonField(name = "profilePicUrl")
        public String profilePicUrl;

        @JsonField(name = "title")
        public String title;

        @JsonField(name = "userName")
        public String userName;
    }
}
