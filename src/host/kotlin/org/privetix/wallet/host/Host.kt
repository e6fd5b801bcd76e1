package org.privetix.wallet.host

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import org.privetix.wallet.service.wallet.WalletService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The part of Android that Robolectric leaves to its host: it creates WalletService and registers
 * its binder for bindService, and starts the activities the app asks for.
 */
object Host {
    fun registerWalletService(): WalletService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(WalletService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WalletService::class.java), service.onBind(Intent())
        )
        return service
    }

    /** Stands in for a QR scanner app on the device: the scan intent resolves to it. */
    fun installScannerApp() {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "scanner.app"; name = "scanner.app.Scan" }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent("com.google.zxing.client.android.SCAN"), info)
    }

    /** Runs what is queued for the main thread. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
