// Stand-in for Monero's native wallet library (wallet2): one wallet's files, keys, accounts,
// scanning of the node's blocks, balances and transactions.
package wallet2

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.security.GeneralSecurityException
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import org.privetix.wallet.data.Subaddress
import org.privetix.wallet.model.Balance
import org.privetix.wallet.model.Enote
import org.privetix.wallet.model.TransactionInfo
import org.privetix.wallet.model.WalletListener

object Handles {
    private val objects = ConcurrentHashMap<Long, Any>()
    private val next = AtomicLong()
    fun put(o: Any) = next.incrementAndGet().also { objects[it] = o }
    @Suppress("UNCHECKED_CAST")
    fun <T> get(handle: Long) = objects[handle] as T
}

fun validProxy(p: String) = p.isEmpty() || Regex("[^\\s:/]+:(\\d{1,5})").matchEntire(p)?.groupValues?.get(1)?.toInt() in 1..65535

fun rpc(daemon: String, proxy: String, auth: String, path: String, body: Any? = null): MutableMap<String, Any?> {
    if (daemon.isEmpty()) throw IOException("no daemon")
    val url = URL((if ("://" in daemon) daemon else "http://$daemon").trimEnd('/') + path)
    val c = (if (proxy.isEmpty()) url.openConnection() else url.openConnection(
        Proxy(Proxy.Type.SOCKS, InetSocketAddress(proxy.substringBeforeLast(':'), proxy.substringAfterLast(':').toInt()))
    )) as HttpURLConnection
    c.connectTimeout = 5000
    c.readTimeout = 20000
    if (auth.isNotEmpty()) c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(auth.toByteArray()))
    if (body != null) {
        c.doOutput = true
        c.outputStream.use { it.write(Json.str(body).toByteArray()) }
    }
    return Json.parse(c.inputStream.use { String(it.readBytes()) }).m()
}

// Records kept as maps in the cache file, read through typed properties.
class Account(m: MutableMap<String, Any?>) {
    var label: String by m
    val subs: MutableList<String> by m
}

class Output(val m: MutableMap<String, Any?>) {
    val idx: Long by m; val gi: Long by m; val li: Long by m; val tx: String by m; val key: String by m
    val ki: String by m; val amount: Long by m; val height: Long by m; var spent: Boolean by m
    val acc get() = m["acc"].n().toInt()
    val sub get() = m["sub"].n().toInt()
}

class Tx(m: MutableMap<String, Any?>) {
    val hash: String by m; val out: Boolean by m; var height: Long by m; var ts: Long by m; val amount: Long by m
    val fee: Long by m; val change: Long by m; val addr: String by m
    val acc = m["acc"].n().toInt()
    val sub = m["sub"].n().toInt()
}

class PendingTx(
    val wallet: Wallet2?, var error: String, val acc: Int = 0, val ins: List<Output> = listOf(),
    val outs: List<Pair<String, Long>> = listOf(), val fee: Long = 0, val change: Long = 0,
) {
    val amount = outs.sumOf { it.second }
    val hash = if (wallet == null) "" else h("tx", ins.map { it.ki }, System.nanoTime())
    fun commit() = error.isEmpty() && wallet!!.commit(this)
}

class Wallet2 private constructor(var path: String, private val pass: String, private val k: MutableMap<String, Any?>, private val c: MutableMap<String, Any?>) {
    val type: String by k; val offset: String by k; val restore: Long by k
    private val seed: String by k
    private val base = h("keys", type, decodeSeed(seed, "").second, offset)
    private val spendSec = h("spend", base)
    val viewSec = h("view", base)

    var scanned: Long by c; private set
    private var lastHash: String by c
    private var next: Long by c
    private val frozen: MutableList<String> by c
    private val dests: MutableMap<String, Any?> by c
    private val accounts get() = c["accounts"].l().map { Account(it.m()) }
    private val outputs get() = c["outputs"].l().map { Output(it.m()) }
    private val txs get() = c["txs"].l().map { Tx(it.m()) }

    @Volatile var listener: WalletListener? = null
    @Volatile private var daemon = ""
    @Volatile private var proxy = ""
    @Volatile private var auth = ""
    @Volatile private var nodeHeight = 0L
    @Volatile private var synced = false
    @Volatile private var gen = 0
    private var running = false
    private val addresses = HashMap<Pair<Int, Int>, String>()
    private var lookahead: Map<String, Pair<Int, Int>>? = null

    companion object {
        fun create(path: String, pass: String, seed: String, offset: String, restore: Long): Wallet2 {
            check(!File("$path.keys").exists()) { "a wallet exists at $path" }
            val (type, data) = decodeSeed(seed, offset)
            val keys = mutableMapOf<String, Any?>("type" to type, "seed" to mnemonic(type, data, ""), "offset" to offset, "restore" to restore)
            return Wallet2(path, pass, keys, newCache(restore)).also { check(it.store(path)) { "cannot write $path" } }
        }

        fun keys(path: String, pass: String) = try {
            Json.parse(unseal(pass, File("$path.keys").readBytes())).m()
        } catch (e: GeneralSecurityException) {
            throw IllegalArgumentException("wrong password")
        }

        fun open(path: String, pass: String): Wallet2 {
            val keys = keys(path, pass)
            val cache = runCatching { Json.parse(unseal(pass, File(path).readBytes())).m() }.getOrElse { newCache(keys["restore"].n()) }
            return Wallet2(path, pass, keys, cache)
        }

        private fun account(label: String) = mutableMapOf<String, Any?>("label" to label, "subs" to mutableListOf("Primary address"))

        private fun newCache(restore: Long) = mutableMapOf<String, Any?>(
            "accounts" to mutableListOf<Any?>(account("Primary account")), "outputs" to mutableListOf<Any?>(),
            "txs" to mutableListOf<Any?>(), "scanned" to restore, "lastHash" to "", "next" to 0L,
            "frozen" to mutableListOf<Any?>(), "dests" to mutableMapOf<String, Any?>(),
        )
    }

    @Synchronized
    fun store(p: String) = runCatching {
        File("$p.keys").writeBytes(seal(pass, Json.str(k)))
        File(p).writeBytes(seal(pass, Json.str(c)))
        path = p
    }.isSuccess

    fun seedWords(offset: String) = decodeSeed(seed, "").let { mnemonic(it.first, it.second, offset) }

    fun init(daemon: String, user: String, password: String, proxy: String): Boolean {
        this.daemon = daemon
        auth = if (user.isEmpty()) "" else "$user:$password"
        return setProxy(proxy)
    }

    fun setProxy(p: String) = validProxy(p).also { if (it) proxy = p }

    val isSynchronized get() = synced && scanned >= nodeHeight

    // Accounts and subaddresses
    val numAccounts @Synchronized get() = c["accounts"].l().size
    @Synchronized fun accountLabel(a: Int) = accounts[a].label
    @Synchronized fun setAccountLabel(a: Int, label: String) { accounts[a].label = label }
    @Synchronized fun addAccount(label: String) { c["accounts"].l().add(account(label)); lookahead = null }
    @Synchronized fun numSubaddresses(a: Int) = accounts[a].subs.size
    @Synchronized fun addSubaddress(a: Int, label: String) { accounts[a].subs.add(label); lookahead = null }
    @Synchronized fun setSubaddressLabel(a: Int, i: Int, label: String) { accounts[a].subs[i] = label }

    @Synchronized
    fun subaddress(a: Int, i: Int) = Subaddress(a, i, address(a, i), accounts[a].subs[i], outputs.filter { it.acc == a && it.sub == i }.sumOf { it.amount })

    @Synchronized
    fun address(a: Int, i: Int) = addresses.getOrPut(a to i) {
        val spend = if (a == 0 && i == 0) sha("pub", spendSec) else sha("sub", viewSec, a, i)
        encodeAddress(a == 0 && i == 0, spend, sha("pub", viewSec, spend))
    }

    // Balances, enotes and history of one account
    private fun top() = maxOf(nodeHeight, scanned)
    private fun unlocked(o: Output) = top() - o.height >= 10
    private fun unspent(a: Int) = outputs.filter { it.acc == a && !it.spent }

    // total and unlocked leave frozen enotes out; pending = change of own transactions not yet mined
    @Synchronized
    fun balance(a: Int): Balance {
        val (fz, free) = unspent(a).partition { it.ki in frozen }
        val pending = txs.filter { it.acc == a && it.out && it.height < 0 }.sumOf { it.change }
        return Balance(free.sumOf { it.amount } + pending, free.filter(::unlocked).sumOf { it.amount }, fz.sumOf { it.amount }, pending)
    }

    @Synchronized
    fun enotes(a: Int) = unspent(a).map {
        Enote(it.idx, it.gi, false, it.ki, it.amount, it.tx, it.key, unlocked(it), it.li, it.ki in frozen, address(a, it.sub))
    }

    @Synchronized
    fun freeze(idx: Long, on: Boolean) {
        val ki = outputs.find { it.idx == idx }?.ki ?: return
        frozen.remove(ki)
        if (on) frozen.add(ki)
    }

    @Synchronized
    fun history(a: Int) = txs.filter { it.acc == a }.reversed().sortedByDescending { if (it.height < 0) Long.MAX_VALUE else it.height }.map {
        val pending = it.height < 0
        TransactionInfo(
            if (it.out) TransactionInfo.Direction.OUT else TransactionInfo.Direction.IN, pending, false, it.amount, it.fee,
            if (pending) 0 else it.height, it.hash, it.ts, it.addr, if (pending) 0 else top() - it.height, a, it.sub,
        )
    }

    private fun addTx(hash: String, out: Boolean, height: Long, ts: Long, amount: Long, fee: Long, change: Long, acc: Int, sub: Int, addr: String) {
        c["txs"].l().add(mutableMapOf("hash" to hash, "out" to out, "height" to height, "ts" to ts, "amount" to amount, "fee" to fee, "change" to change, "acc" to acc, "sub" to sub, "addr" to addr))
    }

    // Transactions: fee = estimated size x base fee x priority multiplier
    @Synchronized
    fun createTx(a: Int, to: List<Pair<String, Long>>, sweep: Boolean, priority: Int, selected: List<String>): PendingTx {
        if (to.isEmpty() || to.any { !isAddressValid(it.first) }) return PendingTx(null, "invalid address")
        if (!sweep && to.any { it.second <= 0 }) return PendingTx(null, "invalid amount")
        val pool = unspent(a).filter { it.ki !in frozen && unlocked(it) && (selected.isEmpty() || it.ki in selected) }.sortedByDescending { it.amount }
        if (pool.isEmpty()) return PendingTx(null, "no unlocked enotes")
        val total = to.sumOf { it.second }
        // Chosen enotes are all spent; otherwise the largest ones until they pay amount and fee.
        for (n in (if (selected.isEmpty() && !sweep) 1 else pool.size)..pool.size) {
            // The fee here comes from a fixed size formula priced at a constant 20000 per byte,
            // unlike wallet2, which estimates the transaction weight and takes its base fee from
            // the node.
            val fee = (600 + 700L * n + 100L * (to.size + 1)) * 20000 * longArrayOf(1, 1, 5, 25)[priority]
            val rest = pool.take(n).sumOf { it.amount } - total - fee
            if (sweep && rest > 0) return PendingTx(this, "", a, pool, listOf(to[0].first to rest), fee)
            if (!sweep && rest >= 0) return PendingTx(this, "", a, pool.take(n), to, fee, rest)
        }
        return PendingTx(null, "not enough money")
    }

    fun commit(p: PendingTx): Boolean {
        val outs = p.outs + listOf(address(p.acc, 0) to p.change).filter { it.second > 0 }
        val pub = h("pub", p.hash)
        val tx = mapOf(
            "id" to p.hash, "pub" to pub, "fee" to p.fee, "in" to p.ins.map { it.ki },
            "out" to outs.mapIndexed { i, (addr, v) -> mapOf("k" to outKey(addr, pub, i), "a" to v) },
        )
        val status = try { rpc(daemon, proxy, auth, "/tx", tx)["status"] } catch (e: IOException) { "cannot reach the node" }
        p.error = if (status == "OK") "" else status.toString()
        if (p.error.isNotEmpty()) return false
        synchronized(this) {
            p.ins.forEach { it.spent = true }
            dests[p.hash] = p.outs[0].first
            addTx(p.hash, true, -1, System.currentTimeMillis() / 1000, p.amount, p.fee, p.change, p.acc, 0, p.outs[0].first)
        }
        listener?.updated()
        return true
    }

    // Sync: a background thread polls the node every second and scans new blocks in batches.
    @Synchronized
    fun startRefresh() {
        if (running) return
        running = true
        val g = ++gen
        thread(isDaemon = true, name = "wallet2 refresh") {
            while (g == gen) {
                try { poll(g) } catch (e: IOException) {}
                Thread.sleep(1000)
            }
        }
    }

    @Synchronized
    fun pauseRefresh() {
        running = false
        gen++
    }

    fun close() {
        pauseRefresh()
        store(path)
    }

    private fun poll(g: Int) {
        var fetched = false
        while (g == gen) {
            val height = rpc(daemon, proxy, auth, "/height")["height"].n()
            nodeHeight = height
            // A node behind us, or a different chain (checked on the last block's hash), means a rescan.
            val from = synchronized(this) {
                if (height < scanned) reset()
                if (lastHash.isEmpty()) scanned else scanned - 1
            }
            if (scanned >= height) break
            val blocks = rpc(daemon, proxy, auth, "/blocks?from=$from")["blocks"].l().map { it.m() }
            val money = mutableListOf<(WalletListener) -> Unit>()
            val heights = mutableListOf<Long>()
            synchronized(this) {
                for (b in blocks) {
                    val bh = b["h"].n()
                    if (bh < scanned) {
                        // On a hash mismatch this stub drops every output and transaction and
                        // rescans from the restore height, unlike wallet2, which detaches only the
                        // blocks above the point where the chains split.
                        if (b["id"] != lastHash) { reset(); money += { it.updated() }; break }
                        continue
                    }
                    scanBlock(b, bh, money)
                    scanned = bh + 1
                    lastHash = b["id"] as String
                    heights += bh
                }
            }
            fetched = true
            listener?.let { l ->
                money.forEach { it(l) }
                heights.forEach { l.newBlock(it, it == heights.last()) }
                if (money.isNotEmpty()) l.updated()
            }
        }
        if (g == gen && (fetched || !synced)) {
            synced = true
            listener?.refreshed()
        }
    }

    private fun reset() {
        c["outputs"].l().clear()
        c["txs"].l().clear()
        scanned = restore
        lastHash = ""
    }

    private fun lookahead() = lookahead ?: HashMap<String, Pair<Int, Int>>().also { m ->
        val acs = accounts
        // This stub looks ahead only 2 accounts and 20 subaddresses beyond those in use, unlike
        // wallet2, whose default lookahead is 50 accounts and 200 subaddresses.
        for (a in 0 until acs.size + 2) for (i in 0 until (acs.getOrNull(a)?.subs?.size ?: 0) + 20) m[address(a, i)] = a to i
        lookahead = m
    }

    private fun scanBlock(b: Map<String, Any?>, height: Long, money: MutableList<(WalletListener) -> Unit>) {
        val ts = b["ts"].n()
        for (t in b["txs"].l().map { it.m() }) {
            val hash = t["id"] as String
            val pub = t["pub"] as String
            val fee = t["fee"].n()
            val ins = t["in"].l()
            val spent = outputs.filter { it.ki in ins }
            spent.forEach { it.spent = true }
            val found = t["out"].l().mapIndexedNotNull { i, o ->
                lookahead().entries.find { outKey(it.key, pub, i) == o.m()["k"] }?.let { receive(it.value, o.m(), hash, i, height) }
            }
            val sa = spent.firstOrNull()?.acc
            if (sa != null) {
                val amount = spent.sumOf { it.amount } - found.filter { it.acc == sa }.sumOf { it.amount } - fee
                val own = txs.find { it.hash == hash }
                if (own != null) { own.height = height; own.ts = ts }
                else addTx(hash, true, height, ts, amount, fee, 0, sa, 0, dests[hash]?.toString().orEmpty())
                money += { it.moneySpent(hash, amount) }
            }
            found.filter { it.acc != sa }.groupBy { it.acc }.forEach { (a, os) ->
                val amount = os.sumOf { it.amount }
                addTx(hash, false, height, ts, amount, 0, 0, a, os[0].sub, address(a, os[0].sub))
                money += { it.moneyReceived(hash, amount) }
            }
        }
    }

    // A found output on an address beyond the used ones makes those addresses used.
    private fun receive(at: Pair<Int, Int>, o: Map<String, Any?>, hash: String, i: Int, height: Long): Output {
        val (a, s) = at
        val acs = c["accounts"].l()
        while (acs.size <= a) { acs.add(account("")); lookahead = null }
        val subs = Account(acs[a].m()).subs
        while (subs.size <= s) { subs.add(""); lookahead = null }
        val key = o["k"] as String
        val m = mutableMapOf<String, Any?>(
            "idx" to next++, "gi" to o["g"].n(), "li" to i.toLong(), "tx" to hash, "key" to key, "ki" to h("ki", spendSec, key),
            "amount" to o["a"].n(), "height" to height, "spent" to false, "acc" to a, "sub" to s,
        )
        c["outputs"].l().add(m)
        return Output(m)
    }
}
