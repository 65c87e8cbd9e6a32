// Stand-in for the ad SDK's ad requests (com.bytedance.sdk.openadsdk.TTAdNative). No network:
// every request is filled with placeholder ads on the main thread, unless TTAdSdk.nextAnswer
// says otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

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
        answer(slot, listener::onError, answer -> {
            TTRewardVideoAd ad = answer == TTAdSdk.Answer.NO_FILL ? null
                    : new TTRewardVideoAd(manager(slot, answer));
            listener.onRewardVideoAdLoad(ad);
            // Both cached callbacks fire at once, right after the load, while the library calls
            // them only once the video has downloaded.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener::onError, answer -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // The list always holds exactly slot.adCount ads, or none, while the library may
            // return fewer ads than were asked for.
            for (int i = 0; answer != TTAdSdk.Answer.NO_FILL && i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot, manager(slot, answer)));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    /**
     * Answers a request on the main thread: nothing, an error for a slot without a code id or
     * when nextAnswer asks for one, else filled with the answer taken.
     */
    private static void answer(AdSlot slot, ErrorListener errors, Consumer<TTAdSdk.Answer> filled) {
        TTAdSdk.Answer answer = TTAdSdk.takeAnswer();
        TTAdSdk.post(() -> {
            if (answer == TTAdSdk.Answer.NO_ANSWER) {
                return;
            }
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                errors.onError(40004, "the ad slot has no code id");
            } else if (answer == TTAdSdk.Answer.ERROR) {
                errors.onError(20001, "no ad for code id " + slot.codeId);
            } else {
                filled.accept(answer);
            }
        });
    }

    private static MediationBaseManager manager(AdSlot slot, TTAdSdk.Answer answer) {
        return new MediationBaseManager(answer != TTAdSdk.Answer.NOT_READY,
                new MediationAdEcpmInfo("0", "placeholder", slot.codeId));
    }
}
