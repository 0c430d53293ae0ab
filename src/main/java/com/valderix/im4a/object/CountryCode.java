package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The country list of assets/countrylist.json: {"data":{"countrySROs":[{"code","name","callingCode"}]}}.
 */
@JsonObject
public class CountryCode {

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "countrySROs")
        public List<CountrySROs> countrySROs;

        @JsonObject
        public static class CountrySROs {

            /** ISO code such as "IN". */
            @JsonField(name = "code")
            public String code;

            @JsonField(name = "name")
            public String name;

            /** Dialling prefix such as "+91". */
            @JsonField(name = "callingCode")
            public String callingCode;

            /**
             * Two entries are the same country when their codes match, ignoring case; an entry
             * with no code is matched by its name, so an ISO code held as the name finds its
             * country.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof CountrySROs)) {
                    return false;
                }
                String key = key();
                return key != null && key.equalsIgnoreCase(((CountrySROs) o).key());
            }

            @Override
            public int hashCode() {
                String key = key();
                return key == null ? 0 : key.toUpperCase().hashCode();
            }

            private String key() {
                return code != null ? code : name;
            }

            @Override
            public String toString() {
                return name + " (" + callingCode + ")";
            }
        }
    }
}
