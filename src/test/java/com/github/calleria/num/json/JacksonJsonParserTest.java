package com.github.calleria.num.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.github.calleria.num.exception.JsonParseException;
import org.junit.Test;

public class JacksonJsonParserTest {

    public static class Item {
        public String name;
    }

    private final JsonParser parser = new JacksonJsonParser();

    @Test
    public void readsStringIntoClass() {
        Item item = (Item) parser.parse("{\"name\":\"pen\"}", null, Item.class);
        assertEquals("pen", item.name);
    }

    @Test
    public void malformedJsonKeepsCause() {
        JsonParseException e = assertThrows(JsonParseException.class,
                () -> parser.parse("{\"name\":", null, Item.class));
        assertNotNull(e.getCause());
    }
}
