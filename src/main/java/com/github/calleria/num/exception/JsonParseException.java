/*
 * NumException subtype that passes its message and cause straight to the parent.
 */
package com.github.calleria.num.exception;

public class JsonParseException  extends NumException {
    public JsonParseException(String message, Throwable cause){
        super(message,cause);
    }
}
