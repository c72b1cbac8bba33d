package com.pelteto.appclone.feature.base;

public @interface TargetPackages {
    String[] value();
}
