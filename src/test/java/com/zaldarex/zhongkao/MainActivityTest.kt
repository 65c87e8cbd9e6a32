/*
 * Checks what the launch leaves set up: a handler on "methodChannel" that sends nothing back for
 * an unknown method, and both banner factories registered under the names Dart uses.
 */
package com.zaldarex.zhongkao

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start configures the engine. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchSetsTheHandlerAndRegistersBothBannerViews() {
        val app = launchApp()
        // Without a handler the engine would reply notImplemented; MainActivity's ignores the call.
        app.dart.dartCall("methodChannel", "unknown", null)
        assertEquals(emptyList<String>(), app.sentOn("methodChannel"))

        val controller = app.flutterEngine.platformViewsController
        val word = controller.createView("wordBanner", null)
        val tieZi = controller.createView("tieZiBanner", null)
        assertTrue(word is MainActivity.WordBannerView)
        assertTrue(tieZi is MainActivity.TieZiBannerView)
        // Since each banner view shares the decor view as its root, it was placed inside the
        // activity's window and not left detached.
        assertSame(app.window.decorView, word.view.rootView)
        assertSame(app.window.decorView, tieZi.view.rootView)
    }
}
