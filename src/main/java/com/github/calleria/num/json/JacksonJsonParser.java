/*
 * Deserializes JSON into a requested class with a Jackson ObjectMapper, reading from the string
 * when one is given and otherwise decoding the buffer as UTF-8.
 */
package com.github.calleria.num.json;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.calleria.num.exception.JsonParseException;
import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

/**
 * {@link JacksonJsonParser} 基于Jackson的JSON反序列化实现。
 */
public class JacksonJsonParser implements JsonParser {

    private final ObjectMapper mapper = new ObjectMapper();

    @Override
    public Object parse(String string, ByteBuf buf, Class<?> clazz) {
        // Any failure, including both inputs being null, becomes a JsonParseException that keeps
        // the original exception as its cause.
        try {
            return mapper.readValue(string != null ? string : buf.toString(CharsetUtil.UTF_8), clazz);
        } catch (Exception e) {
            throw new JsonParseException("Bad JSON for " + clazz.getName(), e);
        }
    }
}
