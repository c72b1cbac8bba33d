/*
 * An annotation holding a list of strings, with the default class retention.
 */
package com.pelteto.appclone.feature.base;

public @interface ReceiverClass {
    String[] value();
}
