/*
 * Connects a Flutter app to a mediated ad SDK: a rewarded video ad started from Dart, and two
 * banner platform views. configureFlutterEngine creates three MethodChannels, stores them in the
 * companion object, and registers one view factory per banner type. Calls on methodChannel pass
 * analytics requests on, or start a rewarded ad guarded by a five-second timer; both paths share
 * the status string. Each banner view initialises and starts the SDK by itself, loads one express
 * banner into its LinearLayout, and reports onShow, onFail or onSkip over its own channel.
 * configureFlutterEngine must run before any view or callback touches the lateinit channels.
 */
package com.zaldarex.zhongkao

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.AdSdkConfigs
import util.AdSizeHelper
import util.AnalyticsHelper

/**
 * Flutter host activity. Its status field is per instance and shared between the rewarded-ad
 * callbacks and the timeout coroutine.
 */
class MainActivity : FlutterActivity() {

    /**
     * Used only as the log tag for the rewarded ad's ecpm, SDK name and slot id lines.
     */
    private val tag = "MainActivity"
    /**
     * Starts at "没展示" for each activity instance, and the timeout treats that value as "nothing
     * decided yet".
     */
    private var status = "没展示"

    /**
     * Assigns all three companion channels. Banner views and SDK callbacks read them as lateinit
     * properties, so touching one before this runs throws UninitializedPropertyAccessException.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        //文字banner
        wordBanner = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "wordBanner")
        // The factory is registered only when the registry is non-null. The string "wordBanner" is
        // the platform view type Dart must ask for; its reuse as the channel name is a separate
        // namespace.
        flutterEngine.platformViewsController.registry?.registerViewFactory(
            "wordBanner",
            WordBannerFactory(activity, flutterEngine.dartExecutor.binaryMessenger)
        )
        // Same pattern as wordBanner: one channel, plus a factory under the view type
        // "tieZiBanner".
        tieZiBanner =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "tieZiBanner")
        flutterEngine.platformViewsController.registry?.registerViewFactory(
            "tieZiBanner",
            TieZiBannerFactory(activity, flutterEngine.dartExecutor.binaryMessenger)
        )

        //通道入口
        methodChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "methodChannel")
        // Flutter delivers these calls on the platform (main) thread, so handleMethodCall and the
        // status writes it starts begin there.
        methodChannel.setMethodCallHandler { call, result ->
            handleMethodCall(call, result)
        }

    }

    /**
     * Each method name is tested with an independent if, so a name other than the three below does
     * nothing here.
     */
    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "install") {
            // Precondition: Dart must pass a non-null String "name" argument, or the !! throws
            // NullPointerException.
            AnalyticsHelper.install(context, call.argument<String>("name")!!)
        }
        if (call.method == "umeng") {
            AnalyticsHelper.initUmeng(context)
        }
        // The SDK work and the five-second timer run side by side. initAds only schedules
        // asynchronous SDK work and returns, so the timer counts from the moment of the request.
        if (call.method == "ads_jili") {
            Log.d("开屏激励广告", "开屏激励广告接到Flutter通知ads_jili")
            initAds(activity)
            // 五秒内未展示则放弃展示并通知 Flutter
            GlobalScope.launch(Dispatchers.Default) {
                // Example: if the ad is cached after 3 s, status is already "展示" when this wakes
                // and nothing is sent. If it is cached after 6 s, this has set "超五秒不展示" and
                // onRewardVideoCached returns at once.
                delay(5000)
                // status moves from "没展示" to "展示" (an ad is about to be shown), "请求失败" (onFail
                // was sent) or "超五秒不展示" (the timeout fired), and nothing sets it back. The
                // timeout reports onFail only while it still holds "没展示". It checks and sets
                // status on the main thread, where the SDK's callbacks set it too.
                withContext(Dispatchers.Main) {
                    if (status == "没展示") {
                        status = "超五秒不展示"
                        methodChannel.invokeMethod("onFail", "5秒时间广告请求失败")
                    }
                }
            }
        }
    }

    /**
     * Runs the chain init, start, isSdkReady, createAdNative, loadRewardVideoAd, cached, isReady,
     * show. Each stage that can fail sets status to "请求失败" and sends onFail with its own message,
     * so Dart can tell which stage stopped.
     */
    private fun initAds(activity: Activity) {
        Log.d("开屏激励广告", "准备开始初始化加载")
        //step1:初始化sdk
        TTAdSdk.init(
            applicationContext,
            TTAdConfig.Builder()
                .appId("5563791")
                .useMediation(true)
                .customController(AdSdkConfigs.provider.customController())
                .supportMultiProcess(true)
                .setMediationConfig(AdSdkConfigs.provider.mediationConfig(applicationContext))
                .debug(false) //正式上线前要将debug 置为false
                .build()
        )
        //step2:启动sdk
        TTAdSdk.start(object : TTAdSdk.Callback {
            // A success callback alone is not taken as usable: isSdkReady is checked before any ad
            // request.
            override fun success() {
                Log.d("开屏激励广告", "success")
                if (TTAdSdk.isSdkReady()) {
                    Log.d("开屏激励广告", "isSdkReady成功")
                    //step3:创建TTAdNative对象，用于调用广告请求接口
                    val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
                    //step4:创建广告请求参数AdSlot,具体参数含义参考文档
                    val adSlot = AdSlot.Builder()
                        .setCodeId("103087462")
                        .setOrientation(1) //竖屏播放
                        .setMediationAdSlot(
                            MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0f)
                                .build()
                        )
                        .build()
                    // Both onRewardVideoCached overloads are implemented. Only the one taking the
                    // ad starts showing; onRewardVideoAdLoad only logs.
                    adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                        override fun onError(code: Int, message: String?) {
                            Log.d("开屏激励广告", "onError = $code msg = $message")
                            // Setting "请求失败" before onFail keeps the timer from sending a second
                            // onFail later.
                            status = "请求失败"
                            methodChannel.invokeMethod(
                                "onFail",
                                "开屏激励广告onError = $code msg = $message"
                            )
                        }

                        /**
                         * 视频广告物料加载完成的回调，具体返回内容可以参考联盟开发文档
                         */
                        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                            Log.d("开屏激励广告", "广告缓存成功")
                            // An ad cached after the timeout has fired is dropped without a
                            // message, since Dart has already been sent onFail.
                            if (status == "超五秒不展示") return
                            // A null ad counts as a request failure, using the same status and
                            // onFail pattern as the other failure paths.
                            if (ad == null) {
                                status = "请求失败"
                                methodChannel.invokeMethod("onFail", "showRewardAD失败")
                                return
                            }

                            // Only an ad whose mediation manager reports ready is shown. Otherwise
                            // Flutter gets onFail, and status "请求失败" keeps the timer silent.
                            if (ad.mediationManager.isReady) {
                                // Status becomes "展示" before the ad is shown, so the timer stays
                                // quiet even if onAdShow arrives after the five seconds.
                                status = "展示"
                                Log.d("开屏激励广告", "开屏激励广告isReady成功")
                                // The listener is attached before showRewardVideoAd, so onAdShow
                                // and the close and skip callbacks below reach this object.
                                ad.setRewardAdInteractionListener(object :
                                    TTRewardVideoAd.RewardAdInteractionListener {
                                    // onShow goes to Dart first. The ecpm details are then read
                                    // from the ad's mediation manager, and only logged when both
                                    // the manager and showEcpm are non-null.
                                    override fun onAdShow() {
                                        Log.d("开屏激励广告", "广告展示")
                                        methodChannel.invokeMethod("onShow", "开屏激励广告---广告展示")
                                        val manager: MediationBaseManager? = ad.mediationManager
                                        if ((manager != null) && (manager.showEcpm != null)) {
                                            Log.d(
                                                tag,
                                                "ecpm: ${manager.showEcpm.ecpm}"
                                            )
                                            Log.d(
                                                tag,
                                                "sdkName: ${manager.showEcpm.sdkName}"
                                            )
                                            Log.d(
                                                tag,
                                                "slotId: ${manager.showEcpm.slotId}"
                                            )
                                        }
                                    }

                                    override fun onAdVideoBarClick() {

                                    }

                                    // Completion, skip and close each send onSkip, so Dart may
                                    // receive onSkip more than once for one ad.
                                    override fun onAdClose() {
                                        Log.d("开屏激励广告", "广告关闭")
                                        methodChannel.invokeMethod("onSkip", "广告关闭onAdClose")
                                    }

                                    override fun onVideoComplete() {
                                        Log.d("开屏激励广告", "广告视频播放完成")
                                        methodChannel.invokeMethod(
                                            "onSkip",
                                            "广告视频播放完成onVideoComplete"
                                        )
                                    }

                                    // A playback error sends onFail, but status stays "展示", so the
                                    // timer never adds a second report.
                                    override fun onVideoError() {
                                        Log.d("开屏激励广告", "广告视频错误")
                                        methodChannel.invokeMethod("onFail", "广告视频错误onVideoError")
                                    }

                                    override fun onRewardVerify(
                                        rewardVerify: Boolean,
                                        rewardAmount: Int,
                                        rewardName: String?,
                                        errorCode: Int,
                                        errorMsg: String?
                                    ) {

                                    }

                                    override fun onSkippedVideo() {
                                        Log.d("开屏激励广告", "广告跳过")
                                        methodChannel.invokeMethod("onSkip", "广告跳过onSkippedVideo")
                                    }

                                    override fun onRewardArrived(
                                        rewardValid: Boolean,
                                        rewardType: Int,
                                        extraInfo: Bundle?
                                    ) {

                                    }
                                })
                                // Shows on the same activity that created the loader in initAds.
                                ad.showRewardVideoAd(activity)


                            } else {
                                // A cached ad whose manager is not ready is not shown; "请求失败" also
                                // silences the timer.
                                status = "请求失败"
                                methodChannel.invokeMethod("onFail", "开屏激励广告isReady失败")
                                Log.d("开屏激励广告", "开屏激励广告isReady失败")
                            }
                        }

                        // Loading alone does not trigger display; showing waits for the cached
                        // callback that carries the ad.
                        override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                            //回调气泡： 广告成功加载
                            Log.d("开屏激励广告", "广告加载成功")
                            if (status == "超五秒不展示") {

                            }
                        }

                        /**
                         * 视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                         */
                        override fun onRewardVideoCached() {

                        }
                    })
                } else {
                    // start reported success but the SDK is not ready, so this counts as a failure
                    // with its own onFail message.
                    status = "请求失败"
                    methodChannel.invokeMethod(
                        "onFail",
                        "开屏激励广告TTAdSdk.isSdkReady()初始化失败"
                    )
                    Log.d("开屏激励广告", "isSdkReady失败")
                }

            }

            // SDK start failed. Dart gets onFail, and status keeps the timer from repeating it.
            override fun fail(code: Int, msg: String?) {
                Log.d("开屏激励广告", "fail:  code = $code msg = $msg")
                status = "请求失败"
                methodChannel.invokeMethod("onFail", "开屏激励广告TTAdSdk.init()初始化失败")
            }
        })
    }

    /**
     * The channels live in the companion object so that the nested banner classes, which hold no
     * reference to MainActivity, can reach them. A later configureFlutterEngine call overwrites
     * all three.
     */
    companion object ChannelHolder {
        lateinit var methodChannel: MethodChannel
        lateinit var wordBanner: MethodChannel
        lateinit var tieZiBanner: MethodChannel
    }


    /**
     * Builds a fresh WordBannerView for each platform view Dart creates; viewId and args are not
     * read.
     */
    class WordBannerFactory(
        private val activity: Activity,
        private val messenger: BinaryMessenger
    ) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
        override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
            Log.d(MainActivity::class.java.simpleName, "create: CustomAndroidViewFactory")
            // The view gets the context Flutter supplies for the view and the activity held by the
            // factory, which the ad loader and the dislike dialog need.
            return WordBannerView(context, activity)
        }
    }

    /**
     * Each instance starts its own SDK init and banner load from the constructor, and getView
     * hands Flutter the container. The ad's view is added to the container later, from the load
     * callback, and the ad is destroyed in dispose.
     */
    class WordBannerView : PlatformView {
        private var context: Context
        val tag = "SplashView"
        val container: LinearLayout
        private var activity: Activity
        private var bannerAd: TTNativeExpressAd? = null

        /**
         * context and activity are assigned before loadBanner runs, because loadBanner reads both
         * and its callbacks add views to container.
         */
        constructor(context: Context, activity: Activity) {
            container = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.layoutParams = layoutParams
            this.context = context
            this.activity = activity
            loadBanner()
        }

        /**
         * SDK init and start run again for every banner view created, with the same app id and
         * provider config as the rewarded ad, and without the debug flag.
         */
        private fun loadBanner() {
            //初始化SDK
            TTAdSdk.init(
                context, TTAdConfig.Builder()
                    .appId("5563791")
                    .useMediation(true)
                    .supportMultiProcess(true)
                    .customController(AdSdkConfigs.provider.customController())
                    .setMediationConfig(AdSdkConfigs.provider.mediationConfig(context))
                    .build()
            )

            //创建NativeAd
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    val adManager: TTAdManager = TTAdSdk.getAdManager()
                    val adNative: TTAdNative = adManager.createAdNative(activity)
                    // Width comes from AdSizeHelper.getAdWidth(context) and height is passed as
                    // 0f. Exactly one ad is requested, which matches taking element 0 below.
                    val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId("103088664") //必要传参
                        .setExpressViewAcceptedSize(
                            AdSizeHelper.getAdWidth(context),
                            0f
                        ) //用于设置Banner模板渲染出来的size
                        .setAdCount(1)
                        .build()
                    adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                        //在这里获取广告失败
                        override fun onError(errCode: Int, errMsg: String?) {
                            Log.d(tag, "banner load fail: errCode: $errCode, errMsg: $errMsg")
                            wordBanner.invokeMethod(
                                "onFail",
                                "onError $errCode, errMsg: $errMsg"
                            )
                        }

                        override fun onNativeExpressAdLoad(ttNativeExpressAds: MutableList<TTNativeExpressAd>?) {
                            // A null or empty list is reported to Dart as onFail, and the
                            // container stays empty.
                            if (ttNativeExpressAds == null || ttNativeExpressAds.size <= 0) {
                                wordBanner.invokeMethod(
                                    "onFail",
                                    "banner load success, but list is null"
                                )
                                Log.d(tag, "banner load success, but list is null")
                                return
                            }
                            Log.d(tag, "banner load success")
                            // onShow goes to Dart as soon as the ad loads, before rendering. A
                            // later onRenderFail can therefore follow an onShow.
                            wordBanner.invokeMethod("onShow", "banner showed")
                            // Only the first ad in the list is kept; the onAdShow callback reads
                            // its mediation manager through bannerAd.
                            bannerAd = ttNativeExpressAds[0]
                            bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener{
                                override fun onAdClicked(view: View, type: Int) {
                                    Log.d(tag, "banner clicked")
                                }

                                override fun onAdShow(view: View?, type: Int) {
                                    Log.d(tag, "banner showed")
                                    val manager: MediationBaseManager? = bannerAd?.mediationManager
                                    if ((manager != null) && (manager.showEcpm != null)) {
                                        Log.d(
                                            tag,
                                            "Bannerecpm: ${manager.showEcpm.ecpm}"
                                        )
                                        Log.d(
                                            tag,
                                            "BannersdkName: ${manager.showEcpm.sdkName}"
                                        )
                                        Log.d(
                                            tag,
                                            "BannerslotId: ${manager.showEcpm.slotId}"
                                        )
                                    }
                                }

                                // A render failure is reported as onFail on the same channel that
                                // already received onShow for this ad.
                                override fun onRenderFail(view: View, msg: String, code: Int) {
                                    Log.d(tag, "banner renderFail, errCode$code, errMsg: $msg")
                                    wordBanner.invokeMethod(
                                        "onFail",
                                        "banner renderFail, errCode$code, errMsg: $msg"
                                    )
                                }

                                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                    Log.d(tag, "banner render success")
                                }

                            })
                            // The dislike dialog is tied to the activity. Choosing an option
                            // empties the container and sends onSkip; cancelling sends onSkip but
                            // leaves the banner in place.
                            bannerAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                                    Log.d(tag, "banner closed")
                                    container.removeAllViews()
                                    wordBanner.invokeMethod("onSkip", "banner closed")
                                }

                                override fun onCancel() {
                                    Log.d(tag, "banner onCancel")
                                    wordBanner.invokeMethod("onSkip", "banner onCancel")
                                }

                                override fun onShow() {

                                }

                            })
                            // Clearing first means the container never holds more than one banner
                            // view.
                            container.removeAllViews()
                            container.addView(bannerAd?.expressAdView)
                        }
                    })
                }

                // The SDK start failed, so no ad request is made and Dart gets onFail with the
                // code and message.
                override fun fail(code: Int, msg: String?) {
                    Log.d("GroMoreConfig初始化", "fail:  code = $code msg = $msg")
                    wordBanner.invokeMethod("onFail", "fail:  code = $code msg = $msg")
                }

            })



        }

        /**
         * These four overrides only call the PlatformView defaults.
         */
        override fun onFlutterViewAttached(flutterView: View) {
            super.onFlutterViewAttached(flutterView)
        }

        override fun onFlutterViewDetached() {
            super.onFlutterViewDetached()
        }

        override fun onInputConnectionLocked() {
            super.onInputConnectionLocked()
        }

        override fun onInputConnectionUnlocked() {
            super.onInputConnectionUnlocked()
        }

        /**
         * Returns the container right away. It stays empty until onNativeExpressAdLoad adds the
         * banner, so the banner appears later inside an existing view.
         */
        override fun getView(): View {
            Log.d(tag, "开始Banner广告: ")

            return container
        }

        // This method is invoking when platform view was release from memory
        override fun dispose() {
            // Releases the loaded ad, if any, when Flutter disposes the platform view.
            bannerAd?.destroy()
        }
    }

    /**
     * Same as WordBannerFactory, but creates TieZiBannerView instances.
     */
    class TieZiBannerFactory(
        private val activity: Activity,
        private val messenger: BinaryMessenger
    ) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
        override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
            Log.d(MainActivity::class.java.simpleName, "create: CustomAndroidViewFactory")
            return TieZiBannerView(context, activity)
        }
    }

    /**
     * Follows the same flow as WordBannerView, with its own code id, the tieZiBanner channel and a
     * different onShow message.
     */
    class TieZiBannerView : PlatformView {
        private var context: Context
        val tag = "SplashView"
        val container: LinearLayout
        private var bannerAd: TTNativeExpressAd? = null
        private var activity: Activity

        /**
         * Fields are set before loadBanner for the same reason as in WordBannerView: the load and
         * its callbacks read context, activity and container.
         */
        constructor(context: Context, activity: Activity) {
            container = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.layoutParams = layoutParams
            this.context = context
            this.activity = activity
            loadBanner()
        }

        /**
         * Each call initialises and starts the SDK again and loads a new banner, which replaces
         * the container's contents once it arrives.
         */
        fun loadBanner() {
            //初始化SDK
            TTAdSdk.init(
                context, TTAdConfig.Builder()
                    .appId("5563791")
                    .useMediation(true) //设置聚合模式
                    .supportMultiProcess(true)
                    .customController(AdSdkConfigs.provider.customController())
                    .setMediationConfig(AdSdkConfigs.provider.mediationConfig(context))
                    .build()
            )
            //创建NativeAd
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    val adManager: TTAdManager = TTAdSdk.getAdManager()
                    val adNative: TTAdNative = adManager.createAdNative(activity)
                    // One ad is requested, with its width from AdSizeHelper.getAdWidth(context)
                    // and height 0f.
                    val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId("103089235") //必要传参
                        .setExpressViewAcceptedSize(
                            AdSizeHelper.getAdWidth(context),
                            0f
                        ) //用于设置Banner模板渲染出来的size
                        .setAdCount(1)
                        .build()
                    adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                        //在这里获取广告失败
                        override fun onError(errCode: Int, errMsg: String?) {
                            Log.d(tag, "banner load fail: errCode: $errCode, errMsg: $errMsg")
                            tieZiBanner.invokeMethod(
                                "onFail",
                                "onError $errCode, errMsg: $errMsg"
                            )
                        }

                        override fun onNativeExpressAdLoad(ttNativeExpressAds: MutableList<TTNativeExpressAd>?) {
                            // A null or empty result is reported as onFail on tieZiBanner, and the
                            // container stays empty.
                            if (ttNativeExpressAds == null || ttNativeExpressAds.size <= 0) {
                                tieZiBanner.invokeMethod(
                                    "onFail",
                                    "banner load success, but list is null"
                                )
                                Log.d(tag, "banner load success, but list is null")
                                return
                            }
                            Log.d(tag, "banner load success")
                            // onShow is sent on load, before any render result, as in the word
                            // banner.
                            tieZiBanner.invokeMethod("onShow", "广告显示了")
                            bannerAd = ttNativeExpressAds[0]
                            bannerAd?.setExpressInteractionListener(object :
                                TTNativeExpressAd.ExpressAdInteractionListener {
                                override fun onAdClicked(view: View, type: Int) {
                                    Log.d(tag, "banner clicked")
                                }

                                override fun onAdShow(view: View?, type: Int) {
                                    Log.d(tag, "banner showed")
                                    val manager: MediationBaseManager? = bannerAd?.mediationManager
                                    if ((manager != null) && (manager.showEcpm != null)) {
                                        Log.d(
                                            tag,
                                            "Bannerecpm: ${manager.showEcpm.ecpm}"
                                        )
                                        Log.d(
                                            tag,
                                            "BannersdkName: ${manager.showEcpm.sdkName}"
                                        )
                                        Log.d(
                                            tag,
                                            "BannerslotId: ${manager.showEcpm.slotId}"
                                        )
                                    }
                                }

                                // A render failure still reaches Dart after onShow has already
                                // been sent.
                                override fun onRenderFail(view: View, msg: String, code: Int) {
                                    Log.d(tag, "banner renderFail, errCode$code, errMsg: $msg")
                                    tieZiBanner.invokeMethod(
                                        "onFail",
                                        "banner renderFail, errCode$code, errMsg: $msg"
                                    )
                                }

                                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                    Log.d(tag, "banner render success")
                                }

                            })
                            // Choosing a dislike option removes the banner and sends onSkip;
                            // cancelling only sends onSkip.
                            bannerAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                                    Log.d(tag, "banner closed")
                                    container.removeAllViews()
                                    tieZiBanner.invokeMethod("onSkip", "banner closed")
                                }

                                override fun onCancel() {
                                    Log.d(tag, "banner onCancel")
                                    tieZiBanner.invokeMethod("onSkip", "banner onCancel")

                                }

                                override fun onShow() {

                                }

                            })
                            // Clearing before adding keeps at most one banner view in the
                            // container, including when loadBanner is called again.
                            container.removeAllViews()
                            container.addView(bannerAd?.expressAdView)
                        }
                    })
                }

                // The SDK start failed, reported as onFail on tieZiBanner.
                override fun fail(code: Int, msg: String?) {
                    Log.d("GroMoreConfig初始化", "fail:  code = $code msg = $msg")
                    tieZiBanner.invokeMethod("onFail", "fail:  code = $code msg = $msg")
                }

            })


        }

        override fun onFlutterViewAttached(flutterView: View) {
            super.onFlutterViewAttached(flutterView)
        }

        override fun onFlutterViewDetached() {
            super.onFlutterViewDetached()
        }

        override fun onInputConnectionLocked() {
            super.onInputConnectionLocked()
        }

        override fun onInputConnectionUnlocked() {
            super.onInputConnectionUnlocked()
        }

        /**
         * The container can still be empty here; the banner is added asynchronously after the
         * load.
         */
        override fun getView(): View {
            Log.d(tag, "开始Banner广告: ")

            return container
        }

        // This method is invoking when platform view was release from memory
        override fun dispose() {
            // Releases the current ad, if any, when Flutter disposes the view.
            bannerAd?.destroy()
        }
    }

}
