// Stand-in for a Monero node (monerod): an in-memory chain served over HTTP JSON on loopback.
package monerod

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import wallet2.Json
import wallet2.h
import wallet2.isAddressValid
import wallet2.l
import wallet2.m
import wallet2.n
import wallet2.outKey

/**
 * Each mined block pays this same fixed amount plus the fees of its transactions, unlike monerod,
 * whose base reward follows the emission curve and shrinks as supply grows.
 */
const val REWARD = 600_000_000_000L

/**
 * GET /height -> {"height"}; GET /blocks?from=H -> {"blocks": up to 100 blocks from H};
 * POST /tx {id, pub, fee, in: [key images], out: [{k, a}]} -> {"status": "OK" or the reason};
 * POST /mine {"address", "count"} -> {"height"}. Block: {h, id, ts, txs}; outputs get their global index "g".
 */
class NodeServer(private val port: Int) {
    private val blocks = mutableListOf<Map<String, Any?>>()
    private val pool = mutableListOf<Map<String, Any?>>()
    private val spent = mutableSetOf<String>() // key images in blocks or in the pool
    private var outputs = 0L
    private var server: HttpServer? = null

    init {
        block(null)
    }

    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/", ::handle)
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    @Synchronized
    fun mine(address: String, count: Int): Long {
        repeat(count) { block(address) }
        return blocks.size.toLong()
    }

    private fun block(address: String?) {
        val height = blocks.size.toLong()
        val txs = pool.toList().also { pool.clear() }
        val pub = h("coinbase", height, System.nanoTime())
        val coinbase = address?.let {
            mapOf("id" to h("tx", pub), "pub" to pub, "fee" to 0L, "in" to listOf<String>(),
                "out" to listOf(mapOf("k" to outKey(it, pub, 0), "a" to REWARD + txs.sumOf { t -> t["fee"].n() })))
        }
        val all = listOfNotNull(coinbase) + txs
        blocks += mapOf(
            "h" to height, "id" to h("block", height, pub, blocks.lastOrNull()?.get("id"), all.map { it["id"] }),
            "ts" to System.currentTimeMillis() / 1000, "txs" to all.map { t -> t + ("out" to t["out"].l().map { it.m() + ("g" to outputs++) }) },
        )
    }

    /**
     * Only the key images are checked here, against each other and against those already spent; no
     * ring signature, output reference or amount balance is checked, unlike monerod, which rejects
     * transactions that fail those checks.
     */
    @Synchronized
    private fun send(tx: Map<String, Any?>): String {
        val ins = tx["in"].l().map { it.toString() }
        if (ins.any { it in spent } || ins.toSet().size < ins.size) return "double spend: a key image is already spent"
        spent += ins
        pool += tx
        return "OK"
    }

    private fun handle(ex: HttpExchange) {
        val body = ex.requestBody.use { String(it.readBytes()) }.let { if (it.isBlank()) null else Json.parse(it).m() }
        val reply: Any? = synchronized(this) {
            when (ex.requestURI.path) {
                "/height" -> mapOf("height" to blocks.size)
                "/blocks" -> ex.requestURI.query?.substringAfter("from=")?.toIntOrNull()?.let { from ->
                    mapOf("blocks" to blocks.subList(from.coerceIn(0, blocks.size), (from + 100).coerceIn(0, blocks.size)).toList())
                }
                "/tx" -> body?.let { mapOf("status" to send(it)) }
                "/mine" -> body?.takeIf { isAddressValid(it["address"].toString()) }?.let { mapOf("height" to mine(it["address"].toString(), it["count"].n().toInt())) }
                else -> null
            }
        }
        val out = Json.str(reply ?: mapOf("status" to "bad request")).toByteArray()
        ex.sendResponseHeaders(if (reply == null) 400 else 200, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }
}

fun main(args: Array<String>) {
    val port = NodeServer(args[0].toInt()).start()
    println("node listening on 127.0.0.1:$port")
}
