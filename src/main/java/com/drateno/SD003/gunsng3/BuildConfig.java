package com.drateno.SD003.gunsng3;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
