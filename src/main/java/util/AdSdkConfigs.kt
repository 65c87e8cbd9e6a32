/*
 * Each call returns a new object: a TTCustomController subclass that overrides nothing, and a
 * MediationConfig from a Builder given no setting.
 */
package util

import android.content.Context
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig

/**
 * The ad SDK settings that every ad request in MainActivity hands to TTAdConfig: the SDK's
 * defaults, through one shared provider.
 */
class AdSdkConfigs {

    fun customController(): TTCustomController = object : TTCustomController() {}

    fun mediationConfig(context: Context): MediationConfig = MediationConfig.Builder().build()

    companion object {
        val provider = AdSdkConfigs()
    }
}
