package com.cyterex.apocalypse;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
