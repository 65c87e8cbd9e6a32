// Stand-in for the ad SDK's mediation part of a request (com.bytedance.sdk.openadsdk.mediation.ad).
// The stand-in plays no sound, so mute and volume are taken and left unused.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
