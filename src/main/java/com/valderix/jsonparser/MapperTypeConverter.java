package com.valderix.jsonparser;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Reads and writes a field through the class's own generated mapper. Some generated mappers ask
 * LoganSquare for a type converter of a model class (PatientSRO); Valderix registers this one for it.
 */
public class MapperTypeConverter<T> implements TypeConverter<T> {
    private final Class<T> type;

    public MapperTypeConverter(Class<T> type) {
        this.type = type;
    }

    @Override
    public T parse(JsonParser jsonParser) throws IOException {
        return LoganSquare.mapperFor(type).parse(jsonParser);
    }

    @Override
    public void serialize(T object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) throws IOException {
        if (writeFieldNameForObject)
            jsonGenerator.writeFieldName(fieldName);
        if (object == null)
            jsonGenerator.writeNull();
        else
            LoganSquare.mapperFor(type).serialize(object, jsonGenerator, true);
    }
}
