package com.galnovex.sijianxt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
