// Stand-in for the OneSignal push SDK 3.x (not rebuilt): it keeps what the builder is given, and
// init() logs that no push server is reachable.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption inFocusDisplayOption;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.inFocusDisplayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "init for " + this.context.getPackageName() + " (in focus: " + this.inFocusDisplayOption
                    + ", unsubscribe when disabled: " + this.unsubscribeWhenNotificationsAreDisabled
                    + "): no push server is reachable");
        }
    }
}
