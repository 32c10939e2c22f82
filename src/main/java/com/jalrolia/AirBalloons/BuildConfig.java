package com.jalrolia.AirBalloons;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
