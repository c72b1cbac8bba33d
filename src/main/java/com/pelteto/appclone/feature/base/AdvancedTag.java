/*
 * A marker annotation with no elements and the default class retention.
 */
package com.pelteto.appclone.feature.base;

public @interface AdvancedTag {
}
