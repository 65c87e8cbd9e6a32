/*
 * Asserts nothing; it drives one whole session and prints what happened. The steps run in order:
 * "umeng" before "install", then the reward video and both banners, then a wait past the timer,
 * then disposing the views, and last onKillProcess so that Umeng writes out before the log is
 * printed.
 */
package com.zaldarex.zhongkao

import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemProperties

/**
 * The start example (the README's start command; not run by the test command). It launches
 * MainActivity as Android would, plays the Dart side once, ends the app's process, and prints the
 * app's log and every message that the app sent to Dart.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @Test
    fun launch() {
        // Umeng's own log, as on a developer's phone.
        UMConfigure.setLogEnabled(true)
        ShadowSystemProperties.override("debug.umeng.rtlog", "1")
        val app = launchApp()
        app.dart.dartCall("methodChannel", "umeng", null)
        app.dart.dartCall("methodChannel", "install", mapOf("name" to "LaunchApp"))
        app.dart.dartCall("methodChannel", "ads_jili", null)
        val controller = app.flutterEngine.platformViewsController
        val views = listOf("wordBanner", "tieZiBanner").map { controller.createView(it, null) }
        // Past the reward video's five-second timer.
        runMainLooper(6000)
        views.forEach { controller.disposeView(it) }
        MobclickAgent.onKillProcess(app)
        // The 1.5 s lets Umeng's own thread finish what onKillProcess started.
        runMainLooper(1500)

        println("The app's log (less Umeng's list of its classes):")
        ShadowLog.getLogs().filterNot { it.msg.startsWith("#") || it.tag == "LifecycleMonitor" }
            .forEach { println("  ${"VDIWEA"[it.type - Log.VERBOSE]}/${it.tag}: ${it.msg}") }
        println("\nMessages the app sent to Dart:")
        app.dart.sent.forEach { println("  $it") }
    }
}
