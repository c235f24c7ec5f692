/*
 * Stand-in for the MobileCore ad SDK, which no package registry serves here. It shows no ad and
 * fetches nothing: init and showOfferWall only log, at debug level when init asked for it.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public final class MobileCore {

    public enum LOG_TYPE { DEBUG, PRODUCTION }

    public enum AD_UNITS { OFFERWALL }

    private static final String TAG = "MobileCore";
    private static LOG_TYPE logType = LOG_TYPE.PRODUCTION;

    private MobileCore() {
    }

    public static void init(Activity activity, String devHash, LOG_TYPE type, AD_UNITS... units) {
        logType = type;
        log("init for " + activity.getLocalClassName() + ": " + units.length + " ad unit(s), stand-in, no ads");
    }

    public static void showOfferWall(Activity activity, Object listener) {
        log("showOfferWall for " + activity.getLocalClassName() + ": stand-in, no offer wall shown");
    }

    private static void log(String message) {
        if (logType == LOG_TYPE.DEBUG) {
            Log.d(TAG, message);
        }
    }
}
