package com.github.calleria.num.json;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.calleria.num.exception.JsonParseException;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link JacksonJsonParser} 基于Jackson的JSON反序列化实现。
 */
public class JacksonJsonParser implements JsonParser {

    private final ObjectMapper mapper = new ObjectMapper();

    @Override
    public Object parse(String string, ByteBuf buf, Class<?> clazz) {
        try {
            if (string != null) {
                return mapper.readValue(string, clazz);
            }
            return mapper.readValue((InputStream) new ByteBufInputStream(buf), clazz);
        } catch (IOException e) {
            throw new JsonParseException("JSON反序列化失败: " + clazz.getName(), e);
        }
    }
}
