/*
 * Runtime retention lets getAnnotation read it; an option without it needs no permissions.
 */
package com.pelteto.appclone.feature.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Permissions the clone needs while the option is on; read by BaseSetting.getPermissions(). */
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionRequired {
    String[] value();
}
