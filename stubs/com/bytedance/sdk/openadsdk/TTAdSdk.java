// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk), an ad service that
// no registry here serves. It fetches no ad: requests are answered on the main thread with
// placeholder ads, or as nextAnswer says.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** How an ad request can be answered. */
    public enum Answer { FILL, ERROR, NO_FILL, NOT_READY, NO_ANSWER }

    /** For tests only: how the next ad request is answered; it then goes back to FILL. */
    public static Answer nextAnswer = Answer.FILL;

    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    /** Answers fail unless init with an app id came first; isSdkReady is true from then on. */
    public static void start(Callback callback) {
        post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) {
                callback.fail(4000, "init with an app id before start");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static Answer takeAnswer() {
        Answer answer = nextAnswer;
        nextAnswer = Answer.FILL;
        return answer;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
