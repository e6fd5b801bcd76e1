package org.privetix.wallet.service.wallet

import android.os.HandlerThread
import android.os.Looper

/**
 * The thread that runs every wallet command; hands its prepared [Looper] to [onPrepared].
 */
class MoneroHandlerThread(private val onPrepared: (Looper) -> Unit) : HandlerThread("MoneroHandlerThread") {
    override fun onLooperPrepared() {
        onPrepared(looper)
    }
}
