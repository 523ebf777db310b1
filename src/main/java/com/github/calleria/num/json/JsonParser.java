package com.github.calleria.num.json;

import io.netty.buffer.ByteBuf;

/**
 * {@link JsonParser} JSON反序列化接口。
 */
public interface JsonParser {

    /**
     * 将输入的JSON反序列化为指定类型对象。
     *
     * @param string 输入的JSON字符串。
     * @param buf 输入的字节缓冲区。
     * @param clazz 目标类，表示需要反序列化为的类型。
     * @return 反序列化后的对象。
     */
    Object parse(String string, ByteBuf buf, Class<?> clazz);

}
