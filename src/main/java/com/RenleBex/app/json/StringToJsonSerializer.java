package com.RenleBex.app.json;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

/**
 * Writes a String field that holds JSON as that JSON itself, not as a quoted string.
 */
public class StringToJsonSerializer implements ObjectSerializer {

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        serializer.out.write(object == null ? "null" : (String) object);
    }
}
