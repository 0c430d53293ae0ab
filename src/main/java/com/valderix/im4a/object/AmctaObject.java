/*
 * Holds the call-to-action part of an action message: button text, a link with its type, key/value
 * pairs, supporting text and the code of the next block, exposed through getters.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class AmctaObject {
	@JsonField(name = "btnText")
	public String btnText;
	/**
	 * Mapped to the JSON key appUrl, not url.
	 */
	@JsonField(name = "appUrl")
	public String url;
	/**
	 * Starts empty; it becomes null only when the JSON holds a non-array value for keyValuePairs.
	 */
	@JsonField(name = "keyValuePairs")
	public List<KeyValuePair> keyValuePairs = new ArrayList<>();
	@JsonField(name = "supportingText")
	public String supportingText;
	@JsonField(name = "nextCTABlockCode")
	public String nextCTABlockCode;
	@JsonField(name = "urlType")
	public String urlType;

	public String getBtnText() {
		return btnText;
	}

	public String getUrl() {
		return url;
	}

	public List<KeyValuePair> getKeyValuePairs() {
		return keyValuePairs;
	}

	public String getSupportingText() {
		return supportingText;
	}

	public String getNextCTABlockCode() {
		return nextCTABlockCode;
	}

	public String getUrlType() {
		return urlType;
	}
}
