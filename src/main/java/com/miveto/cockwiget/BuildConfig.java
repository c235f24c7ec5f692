package com.miveto.cockwiget;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
