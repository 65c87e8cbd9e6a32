// Stand-in for the ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot). The stand-in SDK
// reads the code id, the ad count and the accepted size; orientation and mediation settings
// are taken and left unused.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    final String codeId;
    final int adCount;
    final float acceptedWidth;
    final float acceptedHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        acceptedWidth = builder.acceptedWidth;
        acceptedHeight = builder.acceptedHeight;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private float acceptedWidth;
        private float acceptedHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        /** The size in dp that a banner may take; a height of 0 lets it choose. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            acceptedWidth = width;
            acceptedHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
