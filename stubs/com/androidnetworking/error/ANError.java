/*
 * Replacement for Fast Android Networking's error: why a download failed.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
