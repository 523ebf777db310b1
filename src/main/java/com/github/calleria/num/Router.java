/*
 * Dispatches requests to annotated handler methods. register turns each public method's Get, Post,
 * Put or Delete annotation into a segment pattern. invoke matches method plus path against those
 * patterns, binds path segments and a JSON body to parameters, and calls the method reflectively.
 */
package com.github.calleria.num;

import com.github.calleria.num.annotation.Delete;
import com.github.calleria.num.annotation.Get;
import com.github.calleria.num.annotation.PathParam;
import com.github.calleria.num.annotation.Post;
import com.github.calleria.num.annotation.Put;
import com.github.calleria.num.annotation.RequestBody;
import com.github.calleria.num.exception.NumException;
import com.github.calleria.num.exception.ParamException;
import com.github.calleria.num.json.JsonParser;
import io.netty.buffer.ByteBuf;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * {@link Router} 读取请求注解并调用处理方法。
 */
public class Router {

    /**
     * The pattern keeps the HTTP method as its first segment, so "GET/items/{id}" is stored as
     * [GET, items, {id}].
     */
    private record Route(String[] pattern, Object handler, Method target) {
    }

    private final JsonParser jsonParser;
    private final List<Route> routes = new ArrayList<>();

    public Router(JsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    public void register(Object handler) {
        // getMethods yields only public methods, inherited ones included; a method carrying
        // several annotations is registered once, with Get taking priority over Post, Put and
        // Delete.
        for (Method m : handler.getClass().getMethods()) {
            Get get = m.getAnnotation(Get.class);
            Post post = m.getAnnotation(Post.class);
            Put put = m.getAnnotation(Put.class);
            Delete delete = m.getAnnotation(Delete.class);
            String route = get != null ? "GET" + get.value() : post != null ? "POST" + post.value()
                    : put != null ? "PUT" + put.value() : delete != null ? "DELETE" + delete.value() : null;
            if (route != null) {
                routes.add(new Route(route.split("/"), handler, m));
            }
        }
    }

    public Object invoke(String method, String path, ByteBuf body) throws Exception {
        // The request is joined the same way as in register, so segment 0 compares the HTTP
        // method; split drops trailing empty strings, so "/items/7/" splits like "/items/7".
        String[] segments = (method + path).split("/");
        // Counts must agree, segments starting with "{" match anything and others must be equal:
        // "GET/items/7" matches [GET, items, {id}]. The first matching route in registration order
        // wins.
        Route route = routes.stream().filter(r -> r.pattern.length == segments.length && IntStream.range(0, segments.length)
                .allMatch(i -> r.pattern[i].startsWith("{") || r.pattern[i].equals(segments[i]))).findFirst()
                .orElseThrow(() -> new NumException("No route: " + method + " " + path));
        var params = route.target.getParameters();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            PathParam pathParam = params[i].getAnnotation(PathParam.class);
            if (pathParam != null) {
                // The value is the request segment at the position of "{name}" in the pattern, so
                // the name must appear there, and it is passed as a string.
                args[i] = segments[List.of(route.pattern).indexOf("{" + pathParam.value() + "}")];
            } else if (params[i].isAnnotationPresent(RequestBody.class)) {
                // A missing or empty body is rejected before parsing; the string argument is null
                // so the parser reads the buffer.
                if (body == null || !body.isReadable()) {
                    throw new ParamException("Empty request body");
                }
                args[i] = jsonParser.parse(null, body, params[i].getType());
            }
        }
        return route.target.invoke(route.handler, args);
    }
}
