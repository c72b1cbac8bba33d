/*
 * Runtime retention is required because isAvailable() reads the annotation by reflection. The
 * names are compared exactly with the target package.
 */
package com.pelteto.appclone.feature.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The option is offered only for clones of these packages; read by BaseSetting.isAvailable(). */
@Retention(RetentionPolicy.RUNTIME)
public @interface TargetPackages {
    String[] value();
}
