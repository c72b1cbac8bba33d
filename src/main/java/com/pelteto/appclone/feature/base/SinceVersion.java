/*
 * Only class retention, so neither element can be read by reflection at run time.
 */
package com.pelteto.appclone.feature.base;

/** The app version that first offered the option, given as value or as version. */
public @interface SinceVersion {
    String value() default "";

    String version() default "";
}
