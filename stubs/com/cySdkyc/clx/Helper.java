// Stand-in for the drone SDK: the loader of its packed native code, which this build does not carry.
package com.cySdkyc.clx;

import android.app.Application;

public class Helper {
    private Helper() {
    }

    /**
     * The real loader unpacks the native SDK into the process. There is nothing to unpack here, so
     * this leaves the application untouched.
     */
    public static void install(Application application) {
    }
}
