/*
 * Stand-in for the MobileCore ad SDK, which no package registry serves here. It shows no ad and
 * fetches nothing: init and showOfferWall only write a debug log line.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public final class MobileCore {

    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { OFFERWALL }

    private static final String TAG = "MobileCore";

    private MobileCore() {
    }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
        Log.d(TAG, "init for " + activity.getLocalClassName() + ": stand-in, no ads");
    }

    public static void showOfferWall(Activity activity, Object listener) {
        Log.d(TAG, "showOfferWall for " + activity.getLocalClassName() + ": stand-in, no offer wall shown");
    }
}
