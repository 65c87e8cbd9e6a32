/*
 * Starts Umeng and sends the install event, logging each call under one tag just before handing it
 * to Umeng.
 */
package util

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Analytics through Umeng. Umeng reads the app key and channel from the manifest's meta-data
 * (UMENG_APPKEY, UMENG_CHANNEL).
 */
object AnalyticsHelper {

    private const val tag = "AnalyticsHelper"

    fun initUmeng(context: Context) {
        Log.d(tag, "initUmeng")
        // preInit is called ahead of init, and both take null in place of the app key and channel.
        UMConfigure.preInit(context, null, null)
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    /** Records Umeng's custom event "install" carrying name. */
    fun install(context: Context, name: String) {
        Log.d(tag, "install: $name")
        MobclickAgent.onEvent(context, "install", name)
    }
}
