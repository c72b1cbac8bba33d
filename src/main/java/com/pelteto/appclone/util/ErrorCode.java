package com.pelteto.appclone.util;

/** Why a {@link BaseProgressTask} failed. */
public final class ErrorCode {
    /** The Uri could not be read. */
    public static final int SHORT_REASON = 1;
    /** The content is no app package. */
    public static final int LONG_REASON = 2;
    /** Any other failure; the message tells which. */
    public static final int OTHER = 3;
}
