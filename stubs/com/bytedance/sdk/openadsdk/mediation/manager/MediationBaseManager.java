// Stand-in for the ad SDK's per-ad mediation manager (com.bytedance.sdk.openadsdk.mediation.manager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final boolean ready;
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(boolean ready, MediationAdEcpmInfo showEcpm) {
        this.ready = ready;
        this.showEcpm = showEcpm;
    }

    /**
     * This flag is fixed when the manager is built, while the library's reports the ad's current
     * state.
     */
    public boolean isReady() {
        return ready;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
