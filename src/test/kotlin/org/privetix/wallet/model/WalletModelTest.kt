/*
 * Tests the wallet model directly on a local node, without screens. One test covers seeds,
 * offsets, addresses and passwords. The other covers funding, syncing, spend limits, frozen
 * enotes, a double spend and a restore. mine records the node's new height, and sync blocks until
 * every given wallet reaches it.
 */
package org.privetix.wallet.model

import java.io.File
import monerod.NodeServer
import monerod.REWARD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.privetix.wallet.model.PendingTransaction.Priority
import org.privetix.wallet.util.TransactionDestination

class WalletModelTest {
    /**
     * A fresh folder per test keeps paths like "a" from meeting old files.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val node = NodeServer(0)
    private val manager = WalletManager.getInstance()
    /**
     * Known only after the node starts in setUp.
     */
    private var daemon = ""
    /**
     * The height sync waits for; it is 1 before mining, the node's starting block.
     */
    private var height = 1L

    @Before fun setUp() {
        daemon = "127.0.0.1:${node.start()}"
        manager.setDaemonAddressJ(daemon)
    }

    @After fun tearDown() = node.stop()

    private fun path(name: String) = File(tmp.root, name).path
    private fun create(name: String) = manager.createWallet(path(name), "pw", SeedType.POLYSEED, "")
    private fun mine(address: String, count: Int) { height = node.mine(address, count) }
    /**
     * Inits and refreshes again on each call, then polls every 50 ms for up to 20 s.
     */
    private fun sync(vararg wallets: Wallet) {
        wallets.forEach { it.initJ(daemon, 0, "", "", ""); it.startRefresh() }
        val end = System.currentTimeMillis() + 20_000
        while (!wallets.all { it.isSynchronized && it.blockChainHeightJ == height }) {
            assertTrue("sync timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
    /**
     * Key images restrict the inputs to those enotes; an empty list leaves the choice to the
     * wallet.
     */
    private fun send(from: Wallet, to: String, amount: Long, utxos: List<String> = listOf()) =
        from.createTransactionMultDest(listOf(TransactionDestination(to, amount)), Priority.DEFAULT, ArrayList(utxos))

    @Test fun seedAndOffsetRestoreTheSameWalletAndThePasswordGuardsIt() {
        val a = manager.createWallet(path("a"), "pw", SeedType.POLYSEED, "salt")
        assertEquals(16, a.getSeed().split(" ").size)
        // With the offset, the seed comes out as a different, encrypted phrase.
        assertNotEquals(a.getSeed(), a.getSeed("salt"))
        val plain = manager.recoveryWallet(path("b"), "x", a.getSeed(), "salt", 0)
        val encrypted = manager.recoveryWallet(path("c"), "x", a.getSeed("salt"), "salt", 0)
        for (w in listOf(plain, encrypted)) assertEquals(listOf(a.address, a.secretViewKey, "salt"), listOf(w.address, w.secretViewKey, w.seedOffset))
        // Without its offset, the plain seed restores another wallet, and the encrypted one is
        // refused.
        assertNotEquals(a.address, manager.recoveryWallet(path("d"), "x", a.getSeed(), "", 0).address)
        assertThrows(IllegalArgumentException::class.java) { manager.recoveryWallet(path("e"), "x", a.getSeed("salt"), "", 0) }
        val words = a.getSeed().split(" ")
        // Moving the first word to the end breaks the checksum.
        assertThrows(IllegalArgumentException::class.java) { manager.recoveryWallet(path("f"), "x", (words.drop(1) + words[0]).joinToString(" "), "", 0) }

        val legacy = manager.createWallet(path("l"), "pw", SeedType.LEGACY, "")
        assertEquals(25, legacy.getSeed().split(" ").size)
        assertEquals(legacy.address, manager.recoveryWallet(path("m"), "x", legacy.getSeed(), "", 0).address)
        // Creating at an existing path throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { create("l") }

        assertTrue(Wallet.isAddressValid(a.address) && Wallet.isAddressValid(a.getAddress(1, 2)))
        assertEquals(listOf('4', '8'), listOf(a.address[0], a.getAddress(0, 1)[0]))
        // Changes one character, always to a different letter, so the checksum fails.
        assertFalse(Wallet.isAddressValid(a.address.replaceRange(9, 10, if (a.address[9] == 'a') "b" else "a")))

        assertFalse(manager.verifyWalletPassword(path("a"), "nope"))
        assertThrows(IllegalArgumentException::class.java) { manager.openWallet(path("a"), "nope") }
        assertEquals(a.address, manager.openWallet(path("a"), "pw").address)
    }

    @Test fun fundsSyncSpendAndAreGuarded() {
        val a = create("a")
        val b = create("b")
        mine(a.address, 2)
        // Funds at subaddress 3 make the wallet count subaddresses 0 to 3.
        mine(a.getAddress(0, 3), 1) // a subaddress a has not created yet
        // These ten blocks also unlock a's three rewards.
        mine(b.address, 10)
        sync(a)
        assertEquals(Balance(3 * REWARD, 3 * REWARD, 0, 0), a.balance)
        assertEquals(4, a.numSubaddresses)
        assertEquals(REWARD, a.getSubaddressObject(3).amount)

        assertEquals("invalid address", send(a, "4abc", 1).errorString)
        // Three rewards cannot cover that amount plus a fee.
        assertEquals("not enough money", send(a, b.address, 3 * REWARD).errorString)
        // Freezing moves REWARD out of total and unlocked into the frozen figure.
        a.freeze(a.enotes[0].idx)
        assertEquals(Balance(2 * REWARD, 2 * REWARD, REWARD, 0), a.balance)
        assertEquals("not enough money", send(a, b.address, 2 * REWARD).errorString)
        val frozen = a.enotes[0].keyImage!!
        // Only the frozen enote is chosen, so no input is left.
        assertEquals("no unlocked enotes", send(a, b.address, 1, listOf(frozen)).errorString)
        a.thaw(a.enotes[0].idx)

        // Two transactions built on the same enote: the node takes the first only.
        val one = send(a, b.address, REWARD / 2, listOf(frozen))
        // Both build since neither is committed; the node then refuses the second, whose key image
        // is spent.
        val two = send(a, b.address, REWARD / 4, listOf(frozen))
        assertEquals(PendingTransaction.Status.OK, one.status)
        assertTrue(one.commit("", false))
        assertFalse(two.commit("", false))
        assertTrue(two.errorString.startsWith("double spend"))
        // One enote of REWARD in and REWARD/2 out leave REWARD/2 minus the fee as change, counted
        // in total but locked.
        val change = REWARD / 2 - one.fee
        assertEquals(Balance(2 * REWARD + change, 2 * REWARD, 0, change), a.balance)

        mine(b.address, 1)
        sync(a, b)
        assertEquals(3 * REWARD - REWARD / 2 - one.fee, a.balance.total)
        // b had 11 rewards; the new block's coinbase also carries one's fee, so b gains REWARD/2
        // plus that fee.
        assertEquals(11 * REWARD + REWARD / 2 + one.fee, b.balance.total) // the miner takes the fee
        val out = a.history[0]
        // One block gives one confirmation.
        assertEquals(listOf(TransactionInfo.Direction.OUT, REWARD / 2, one.fee, b.address, 1L, false),
            listOf(out.direction, out.amount, out.fee, out.address, out.confirmations, out.isPending))
        assertEquals(one.firstTxId, b.history[0].hash)

        // A restore from the seed finds the same enotes, spent ones included.
        val restored = manager.recoveryWallet(path("r"), "x", a.getSeed(), "", 0)
        sync(restored)
        assertEquals(a.balance.total, restored.balance.total)
        assertEquals(a.history.map { it.hash to it.amount }, restored.history.map { it.hash to it.amount })
        listOf(a, b, restored).forEach { it.close() }
    }
}
