package com.dratero.sqebook418sq;

import android.os.Process;

public class AppExitHelper {
    /** Ends the app's process. */
    public static void exitApp() {
        // The process ends at once, so no onPause or onDestroy runs after this.
        Process.killProcess(Process.myPid());
    }
}
