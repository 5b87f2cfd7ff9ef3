package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad network's SDK (no real ads): the ad settings. */
public class e {

    public static final List<String> TEST_DEVICES = new ArrayList<>();

    /** Adds a test device. */
    public static void a(String deviceId) {
        TEST_DEVICES.add(deviceId);
    }
}
