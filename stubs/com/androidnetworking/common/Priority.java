/*
 * Replacement for Fast Android Networking's request priority: the one value the app passes.
 */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
