package com.github.calleria.num.exception;

/**
 * Unchecked base of the library's exceptions.
 */
public class NumException extends RuntimeException {
    /**
     * Unchecked, so callers of invoke need not declare it.
     */
    public NumException(String message){
        super(message);
    }

    /**
     * Keeps the underlying failure, for example a parser error.
     */
    public NumException(String message, Throwable cause){
        super(message,cause);
    }
}
