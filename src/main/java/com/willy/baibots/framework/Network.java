/*
 * Holds one shared base URL string, readable and writable from anywhere.
 */
package com.willy.baibots.framework;

public class Network {
    public static String ipNetwork = "http://203.0.113.10/Baibots/";
}
