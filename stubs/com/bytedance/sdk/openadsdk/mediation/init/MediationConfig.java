// Stand-in for the ad SDK's mediation settings (com.bytedance.sdk.openadsdk.mediation.init). The
// stand-in SDK mediates nothing, so they hold no setting.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public static class Builder {
        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
