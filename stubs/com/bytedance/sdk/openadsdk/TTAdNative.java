// Stand-in for the ad SDK's ad requests (com.bytedance.sdk.openadsdk.TTAdNative). No network:
// every request is filled with placeholder ads on the main thread, unless TTAdSdk.nextAnswer
// says otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.Answer answer = TTAdSdk.takeAnswer();
        TTAdSdk.post(() -> {
            if (answer == TTAdSdk.Answer.NO_ANSWER) {
                return;
            }
            if (failed(slot, answer, listener::onError)) {
                return;
            }
            TTRewardVideoAd ad = answer == TTAdSdk.Answer.NO_FILL ? null
                    : new TTRewardVideoAd(manager(slot, answer != TTAdSdk.Answer.NOT_READY));
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTAdSdk.Answer answer = TTAdSdk.takeAnswer();
        TTAdSdk.post(() -> {
            if (answer == TTAdSdk.Answer.NO_ANSWER) {
                return;
            }
            if (failed(slot, answer, listener::onError)) {
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; answer != TTAdSdk.Answer.NO_FILL && i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot,
                        manager(slot, answer != TTAdSdk.Answer.NOT_READY)));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private static boolean failed(AdSlot slot, TTAdSdk.Answer answer, ErrorListener listener) {
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(40004, "the ad slot has no code id");
            return true;
        }
        if (answer == TTAdSdk.Answer.ERROR) {
            listener.onError(20001, "no ad for code id " + slot.codeId);
            return true;
        }
        return false;
    }

    private static MediationBaseManager manager(AdSlot slot, boolean ready) {
        return new MediationBaseManager(ready, new MediationAdEcpmInfo("0", "placeholder", slot.codeId));
    }
}
