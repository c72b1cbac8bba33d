/*
 * A type annotation holding one string; with the default class retention it cannot be read by
 * reflection at run time.
 */
package com.pelteto.appclone.feature.base;

public @interface ActivityClass {
    String value();
}
