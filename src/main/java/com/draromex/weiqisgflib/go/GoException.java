package com.draromex.weiqisgflib.go;

/**
 * A board change that the position does not allow.
 */
public class GoException extends Exception {
    public GoException(String message) {
        super(message);
    }
}
