/*
 * Plays Dart's "ads_jili" call, picking each request's answer with TTAdSdk.nextAnswer, and checks
 * what reaches "methodChannel". A shown ad and a failed one each report once and keep their timer
 * silent, while a request that is never answered ends in one timeout.
 */
package com.zaldarex.zhongkao

import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reward video, "ads_jili". Each test waits out the five-second timer that it starts, so that
 * the timer reports to this test's channel and no other.
 */
@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {

    private val timeout = "onFail 5秒时间广告请求失败"

    @Test
    fun showsThenSkipsAndTheTimerStaysSilent() {
        val app = launchApp()
        app.dart.dartCall("methodChannel", "ads_jili", null)
        // 5.8 s is past the five-second timer, so a late timeout message would show up in the list
        // if closing the ad left the timer running.
        runMainLooper(5800)

        assertEquals(
            listOf(
                "onShow 开屏激励广告---广告展示",
                "onSkip 广告视频播放完成onVideoComplete",
                "onSkip 广告关闭onAdClose"
            ),
            app.sentOn("methodChannel")
        )
    }

    @Test
    fun noAnswerFailsAfterFiveSeconds() {
        TTAdSdk.nextAnswer = TTAdSdk.Answer.NO_ANSWER
        val app = launchApp()
        val start = System.currentTimeMillis()
        app.dart.dartCall("methodChannel", "ads_jili", null)

        assertTrue(runMainLooper(7000) { app.sentOn("methodChannel").isNotEmpty() })
        // The reply must take at least 5000 ms of wall time, which proves it came from the timer.
        assertTrue(System.currentTimeMillis() - start >= 5000)
        assertEquals(listOf(timeout), app.sentOn("methodChannel"))
    }

    @Test
    fun aFailedLoadFailsOnceAndTheTimerStaysSilent() {
        val app = launchApp()
        // Three requests, each answered with a failure. Each sends its own onFail, and the status
        // that a failure leaves keeps all three timers silent.
        for (answer in listOf(TTAdSdk.Answer.ERROR, TTAdSdk.Answer.NOT_READY, TTAdSdk.Answer.NO_FILL)) {
            TTAdSdk.nextAnswer = answer
            app.dart.dartCall("methodChannel", "ads_jili", null)
            // The request resets nextAnswer to FILL as it reads it, so this waits until that
            // request has been made before the next answer is set.
            runMainLooper(1000) { TTAdSdk.nextAnswer == TTAdSdk.Answer.FILL }
        }
        runMainLooper(6000)

        assertEquals(
            listOf(
                "onFail 开屏激励广告onError = 20001 msg = no ad for code id 103087462",
                "onFail 开屏激励广告isReady失败",
                "onFail showRewardAD失败"
            ),
            app.sentOn("methodChannel")
        )
    }
}
