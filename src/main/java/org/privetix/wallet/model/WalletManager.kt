/*
 * Provides one process-wide WalletManager that finds, creates, restores, opens and checks wallets
 * on disk. It also keeps the node address and proxy used when asking the node for its height. A
 * new wallet's restore height is that height, read at the moment of creation.
 */
package org.privetix.wallet.model

import java.io.File
import wallet2.Wallet2
import wallet2.n
import wallet2.newSeed
import wallet2.rpc
import wallet2.validProxy

class WalletManager private constructor() {
    companion object {
        private val single = WalletManager()

        @JvmStatic
        fun getInstance() = single
    }

    /**
     * Volatile, so a value set on one thread is seen by reads on another.
     */
    @Volatile private var daemon = ""
    @Volatile private var proxy = ""

    // wallet paths (no extension) in that folder
    fun findWallets(path: String) = File(path).list().orEmpty().filter { it.endsWith(".keys") }.map { File(path, it.removeSuffix(".keys")).path }.sorted()

    fun walletExists(path: String) = File("$path.keys").exists()

    fun createWallet(path: String, password: String, seedType: SeedType, seedOffset: String) =
        Wallet(Wallet2.create(path, password, newSeed(seedType.name), seedOffset, blockchainHeight))

    fun recoveryWallet(path: String, password: String, mnemonic: String, offset: String, restoreHeight: Long) =
        Wallet(Wallet2.create(path, password, mnemonic, offset, restoreHeight))

    fun openWallet(path: String, password: String) = Wallet(Wallet2.open(path, password))

    fun verifyWalletPassword(path: String, password: String) = runCatching { Wallet2.keys(path, password) }.isSuccess

    fun setDaemonAddressJ(address: String) {
        daemon = address
    }

    /**
     * Keeps the proxy only when validProxy accepts it, and returns that verdict.
     */
    fun setProxyJ(proxy: String) = validProxy(proxy).also { if (it) this.proxy = proxy }

    /**
     * Any failure of the request or of the parsing gives 0.
     */
    val blockchainHeight: Long get() = runCatching { rpc(daemon, proxy, "", "/height")["height"].n() }.getOrDefault(0)
}
