/*
 * Plays Dart's "umeng" and "install" calls through dartCall and checks them in Umeng itself: its
 * init flag, its app key against the manifest's meta-data, and the rows in its own ua.db. The call
 * with an empty map must fail with an error reply, which leaves the "tester" call as the only row.
 */
package com.zaldarex.zhongkao

import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "umeng" and "install", on the real Umeng SDK. Umeng keeps the context of its first init for the
 * whole process, as in the app, so one test runs both calls.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun umengInitialisesWithTheManifestsKeyAndInstallStoresItsEvent() {
        // Once the flag is cleared, only this launch's "umeng" call can set the status asserted
        // below.
        UMConfigure.isInit = false
        val app = launchApp()
        app.dart.dartCall("methodChannel", "umeng", null)

        assertTrue(UMConfigure.getInitStatus())
        val metaData = app.packageManager
            .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        assertEquals(metaData.getString("UMENG_APPKEY"), UMConfigure.sAppkey)

        app.dart.dartCall("methodChannel", "install", emptyMap<String, Any>())
        assertEquals(listOf("reply:error error java.lang.NullPointerException"), app.sentOn("methodChannel"))

        app.dart.dartCall("methodChannel", "install", mapOf("name" to "tester"))
        // Umeng takes the event on a thread of its own, then writes what it holds to ua.db on onKillProcess.
        runMainLooper(1000)
        MobclickAgent.onKillProcess(app)
        // The write happens on Umeng's thread, so the table is polled for up to five seconds
        // rather than read once.
        assertTrue(runMainLooper(5000) { installEvents(app) == 1L })
    }

    /** The "install" rows in Umeng's own event table. */
    private fun installEvents(app: MainActivity): Long {
        val path = app.getDatabasePath("ua.db")
        // A missing file, or a missing __et table, means Umeng has written nothing yet, so both
        // count as zero rather than failing the query.
        if (!path.exists()) return 0
        SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", arrayOf("__et")) == 0L) return 0
            return DatabaseUtils.queryNumEntries(db, "__et", "__e = ?", arrayOf("install"))
        }
    }
}
