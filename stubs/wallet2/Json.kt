// Stand-in for Monero's native wallet library (wallet2): the minimal JSON it and the node stand-in speak.
@file:Suppress("UNCHECKED_CAST")

package wallet2

fun Any?.m() = this as MutableMap<String, Any?>
fun Any?.l() = this as MutableList<Any?>
fun Any?.n() = (this as Number).toLong()

object Json {
    fun str(v: Any?): String = when (v) {
        is String -> buildString {
            append('"')
            v.forEach { if (it == '"' || it == '\\') append('\\').append(it) else if (it < ' ') append("\\u%04x".format(it.code)) else append(it) }
            append('"')
        }
        is Map<*, *> -> v.entries.joinToString(",", "{", "}") { str(it.key.toString()) + ":" + str(it.value) }
        is Iterable<*> -> v.joinToString(",", "[", "]") { str(it) }
        else -> v.toString() // numbers, booleans, null
    }

    fun parse(s: String): Any? = Parser(s).value()

    private class Parser(val s: String) {
        var i = 0

        fun ws(): Char {
            while (s[i].isWhitespace()) i++
            return s[i]
        }

        fun next(): Char = ws().also { i++ }

        // True, false and null are read from their first letter alone, and the letters after it
        // are skipped unchecked, so any value starting with t reads as true; a conforming JSON
        // parser rejects such text.
        fun value(): Any? = when (ws()) {
            '{' -> LinkedHashMap<String, Any?>().also { m ->
                i++
                if (ws() == '}') i++ else do {
                    val k = value() as String
                    next() // ':'
                    m[k] = value()
                } while (next() == ',')
            }
            '[' -> ArrayList<Any?>().also { l ->
                i++
                if (ws() == ']') i++ else do l += value() while (next() == ',')
            }
            '"' -> buildString {
                i++
                while (s[i] != '"') {
                    val c = s[i++]
                    if (c != '\\') append(c)
                    else if (s[i] == 'u') append(s.substring(i + 1, i + 5).toInt(16).toChar()).also { i += 5 }
                    else append(s[i++])
                }
                i++
            }
            't' -> true.also { i += 4 }
            'f' -> false.also { i += 5 }
            'n' -> null.also { i += 4 }
            else -> {
                val start = i
                while (i < s.length && s[i] in "+-.0123456789eE") i++
                s.substring(start, i).let { it.toLongOrNull() ?: it.toDouble() }
            }
        }
    }
}
