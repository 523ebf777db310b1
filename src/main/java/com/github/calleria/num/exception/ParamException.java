/*
 * NumException subtype built from a message only, with no cause.
 */
package com.github.calleria.num.exception;

public class ParamException  extends NumException {
    public ParamException(String message){
        super(message);
    }
}
