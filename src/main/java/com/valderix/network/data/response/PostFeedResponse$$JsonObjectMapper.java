/*
 * Converts PostFeedResponse objects to and from JSON for LoganSquare using Jackson streaming
 * calls. parse checks that the input starts with an object and then passes each field to
 * parseField. parseField fills code, firstPost, status and story and hands any other name to the
 * BaseResponseModel mapper. The nested story and status objects go through their own mappers.
 * serialize writes the known fields and then adds the parent's fields into the same object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.io.IOException;

public final class PostFeedResponse$$JsonObjectMapper extends JsonMapper<PostFeedResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  /**
   * Used for the nested "story" object in both directions; looked up once and shared by all calls.
   */
  private static final JsonMapper<StoryBean> STORYBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryBean.class);
  private static final JsonMapper<BaseResponseModel.Status> STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public PostFeedResponse parse(JsonParser jsonParser) throws IOException {
    PostFeedResponse instance = new PostFeedResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A top-level JSON null or any other non-object gives null, not an empty response.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A nested parse stops on its END_OBJECT, so this does nothing after it, but it skips any
      // unknown object or array the parent mapper did not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PostFeedResponse instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    }
    else if ("firstPost".equals(fieldName)) {
      // Lenient conversion: a nonzero number or "true" gives true; an absent field leaves the
      // default false.
      instance.firstPost = jsonParser.getValueAsBoolean();
    }
    else if ("status".equals(fieldName)) {
      instance.status = STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("story".equals(fieldName)) {
      // A JSON null for "story" makes the story mapper return null, so the field ends up null, the
      // same as when the field is absent.
      instance.story = STORYBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostFeedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null code or story is left out of the output entirely, but firstPost is a primitive and is
    // always written.
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    jsonGenerator.writeBooleanField("firstPost", object.firstPost);
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.story != null) {
      jsonGenerator.writeFieldName("story");
      STORYBEAN__JSONOBJECTMAPPER.serialize(object.story, jsonGenerator, true);
    }
    // false keeps the parent from opening its own object, so its fields are added to the one
    // opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
