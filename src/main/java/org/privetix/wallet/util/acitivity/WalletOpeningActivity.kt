package org.privetix.wallet.util.acitivity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.privetix.wallet.HomeActivity
import org.privetix.wallet.service.wallet.WalletService
import org.privetix.wallet.util.PreferenceUtils

/**
 * Binds [WalletService] and hands it to [onConnected] on the main thread; the binding ends when
 * the activity is destroyed.
 */
fun AppCompatActivity.bindWalletService(onConnected: (WalletService) -> Unit) {
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            onConnected((binder as WalletService.WalletServiceBinder).service)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }
    bindService(Intent(this, WalletService::class.java), connection, Context.BIND_AUTO_CREATE)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = unbindService(connection)
    })
}

/**
 * An activity that can open a wallet in [WalletService] and go on to the home screen.
 */
open class WalletOpeningActivity : AppCompatActivity() {
    fun openWallet(walletPath: String, password: String) {
        // Started as well as bound, so the service and its wallet outlive this activity.
        startService(Intent(this, WalletService::class.java))
        bindWalletService { service ->
            val node = PreferenceUtils.getSelectedNode(this)
            val proxy = if (PreferenceUtils.isProxyEnabled(this)) PreferenceUtils.getProxy(this) else ""
            service.openWallet(
                walletPath, password, node?.address ?: "", node?.login?.username ?: "",
                node?.login?.password ?: "", node?.trusted ?: false, proxy
            )
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
