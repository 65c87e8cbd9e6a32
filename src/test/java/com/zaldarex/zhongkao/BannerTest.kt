/*
 * Creates each banner through the platform views controller and checks two things: what reaches
 * Dart on that view's own channel, and which ads stay in the container. open notes how many
 * messages Dart has, creates the view, and waits up to two seconds for one more, since the ad's
 * answer comes through the main looper.
 */
package com.zaldarex.zhongkao

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The "wordBanner" and "tieZiBanner" platform views. */
@RunWith(RobolectricTestRunner::class)
class BannerTest {

    private fun open(app: MainActivity, viewType: String): ViewGroup {
        val answers = app.dart.sent.size
        val container = app.flutterEngine.platformViewsController.createView(viewType, null).view as ViewGroup
        runMainLooper(2000) { app.dart.sent.size > answers }
        return container
    }

    /** Taps the ad's close mark ×, which opens the dislike dialog. */
    private fun tapClose(ad: View) {
        val views = ArrayList<View>()
        ad.findViewsWithText(views, "×", View.FIND_VIEWS_WITH_TEXT)
        // single() fails the test unless exactly one view under the ad shows ×.
        views.single().performClick()
    }

    @Test
    fun wordBannerShowsTheAdAndADislikedAdLeaves() {
        val app = launchApp()
        val container = open(app, "wordBanner")
        assertEquals(listOf("onShow banner showed"), app.sentOn("wordBanner"))
        val ad = container.getChildAt(0)
        assertTrue(ad.isAttachedToWindow)

        tapClose(ad)
        // Cancelling the dialog must keep the ad, leaving one child, and report onCancel.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        runMainLooper(0)
        assertEquals(1, container.childCount)
        tapClose(ad)
        // Picking the first reason must remove the ad and report closed; both taps use the same
        // ad, so its close mark has to work twice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        runMainLooper(0)
        assertEquals(0, container.childCount)
        assertEquals(
            listOf("onShow banner showed", "onSkip banner onCancel", "onSkip banner closed"),
            app.sentOn("wordBanner")
        )
    }

    @Test
    fun wordBannerFailsWithoutAnAd() {
        val app = launchApp()
        // The next request reads nextAnswer and resets it, so each open gets its own answer:
        // NO_FILL gives a list with no ads, and ERROR gives error 20001.
        TTAdSdk.nextAnswer = TTAdSdk.Answer.NO_FILL
        val unfilled = open(app, "wordBanner")
        TTAdSdk.nextAnswer = TTAdSdk.Answer.ERROR
        val failed = open(app, "wordBanner")

        assertEquals(0, unfilled.childCount + failed.childCount)
        assertEquals(
            listOf(
                "onFail banner load success, but list is null",
                "onFail onError 20001, errMsg: no ad for code id 103088664"
            ),
            app.sentOn("wordBanner")
        )
    }

    @Test
    fun tieZiBannerShowsTheAdOnItsOwnChannel() {
        val app = launchApp()
        val container = open(app, "tieZiBanner")

        assertEquals(listOf("onShow 广告显示了"), app.sentOn("tieZiBanner"))
        // Nothing may reach the wordBanner channel, so the two kinds of view report separately.
        assertEquals(emptyList<String>(), app.sentOn("wordBanner"))
        val label = ArrayList<View>()
        container.findViewsWithText(label, "广告", View.FIND_VIEWS_WITH_TEXT)
        assertEquals("广告", (label.single() as TextView).text)
    }
}
