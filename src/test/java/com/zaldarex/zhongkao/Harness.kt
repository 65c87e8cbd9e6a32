/*
 * Tests start MainActivity here and then reach it only through its engine's DartExecutor, playing
 * Dart with dartCall and reading what it sent on each channel.
 */
package com.zaldarex.zhongkao

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Launches MainActivity as Android would; its stand-in engine then plays the Dart side. */
fun launchApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

val MainActivity.dart: DartExecutor get() = flutterEngine.dartExecutor

/** What reached Dart on channel, as "method argument". */
fun MainActivity.sentOn(channel: String): List<String> =
    dart.sent.filter { it.channel == channel }.map { "${it.method} ${it.arguments}" }

/**
 * Runs the main looper, where the ad SDK answers and the five-second timer reports, until done
 * holds or millis have passed; returns done().
 */
fun runMainLooper(millis: Long, done: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // done is checked after every idle and once more for the result, so runMainLooper(0) still
        // drains the looper once and returns what done() gives then.
        if (done() || System.currentTimeMillis() >= end) return done()
        Thread.sleep(20)
    }
}
