package org.privetix.wallet.util

import android.content.Context
import java.io.File

object Helper {
    /**
     * The folder that holds every wallet's files.
     */
    fun getWalletRoot(context: Context): File = File(context.filesDir, "wallets").apply { mkdirs() }
}
