package com.evvalio.pinyin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
