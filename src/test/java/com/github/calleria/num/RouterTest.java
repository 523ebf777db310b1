/*
 * Tests Router end to end with the Jackson parser, using the test class itself as the handler: its
 * annotated get and create methods are registered, so requests to "/items/{id}" reach them and
 * return the bound values.
 */
package com.github.calleria.num;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.github.calleria.num.annotation.Get;
import com.github.calleria.num.annotation.PathParam;
import com.github.calleria.num.annotation.Post;
import com.github.calleria.num.annotation.RequestBody;
import com.github.calleria.num.exception.JsonParseException;
import com.github.calleria.num.exception.NumException;
import com.github.calleria.num.exception.ParamException;
import com.github.calleria.num.json.JacksonJsonParser;
import io.netty.buffer.Unpooled;
import org.junit.Test;

public class RouterTest {

    public record Item(String name) {
    }

    @Get("/items/{id}")
    public String get(@PathParam("id") String id) {
        return id;
    }

    @Post("/items/{id}")
    public String create(@PathParam("id") String id, @RequestBody Item item) {
        return id + " " + item.name();
    }

    private final Router router = new Router(new JacksonJsonParser());

    {
        // JUnit creates one instance per test, so each test gets a fresh router holding both
        // routes.
        router.register(this);
    }

    private Object post(String json) throws Exception {
        // An empty string yields a buffer with nothing readable, which invoke rejects.
        return router.invoke("POST", "/items/7", Unpooled.wrappedBuffer(json.getBytes()));
    }

    @Test
    public void parsesJsonString() {
        assertEquals(new Item("pen"), new JacksonJsonParser().parse("{\"name\":\"pen\"}", null, Item.class));
    }

    @Test
    public void routesByMethodAndBindsPathAndBody() throws Exception {
        assertEquals("7", router.invoke("GET", "/items/7", null));
        assertEquals("7 pen", post("{\"name\":\"pen\"}"));
    }

    @Test
    public void errors() {
        // Four segments match no three-segment pattern; an empty body fails before parsing, while
        // malformed JSON fails inside Jackson, whose exception is kept as the cause.
        assertThrows(NumException.class, () -> router.invoke("GET", "/items/7/x", null));
        assertThrows(ParamException.class, () -> post(""));
        assertNotNull(assertThrows(JsonParseException.class, () -> post("{")).getCause());
    }
}
