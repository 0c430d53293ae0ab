/*
 * Declares the plain public fields that the membership configuration mappers fill and write. The
 * outer object holds one ConfigBean, which holds the level, benefit and info lists. Each field's
 * JSON key is the name given in its JsonField annotation.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Configuration of the membership programme: its levels (type, name, colour, icon and the points
 * at which each starts), what each level gives, and the explanatory texts.
 */
@JsonObject
public class GetMembershipConfigResponse {

    @JsonField(name = "config")
    public ConfigBean config;

    @JsonObject
    public static class ConfigBean {

        /**
         * Uses the same LevelsBean element type as levels; its mapper reads and writes the two
         * lists under their own keys, independently.
         */
        @JsonField(name = "config")
        public List<ConfigBean.LevelsBean> config;

        @JsonField(name = "levels")
        public List<ConfigBean.LevelsBean> levels;

        /**
         * Left null when the key is absent or its value is not an array; an empty array gives an
         * empty list.
         */
        @JsonField(name = "benefits")
        public List<ConfigBean.BenefitsBean> benefits;

        @JsonField(name = "infos")
        public List<ConfigBean.InfosBean> infos;

        @JsonObject
        public static class LevelsBean {

            @JsonField(name = "type")
            public String type;

            @JsonField(name = "name")
            public String name;

            @JsonField(name = "color")
            public String color;

            @JsonField(name = "icon")
            public String icon;

            /**
             * A primitive, so an absent key reads as 0 rather than null.
             */
            @JsonField(name = "points")
            public int points;
        }

        @JsonObject
        public static class BenefitsBean {

            @JsonField(name = "rewardPoints")
            public String rewardPoints;

            @JsonField(name = "redeemProducts")
            public String redeemProducts;

            @JsonField(name = "eventTickets")
            public String eventTickets;
        }

        @JsonObject
        public static class InfosBean {

            @JsonField(name = "title")
            public String title;

            @JsonField(name = "text")
            public String text;
        }
    }
}
