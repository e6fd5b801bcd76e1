// Stand-in for Monero's native wallet library (wallet2): hashes in place of curve maths, base58
// addresses, seed words and the encryption of wallet files.
package wallet2

import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

val random = SecureRandom()

fun sha(vararg parts: Any?): ByteArray = MessageDigest.getInstance("SHA-256").run {
    parts.forEach { update(it as? ByteArray ?: it.toString().toByteArray()); update(0) }
    digest()
}

fun h(vararg parts: Any?) = sha(*parts).joinToString("") { "%02x".format(it) }

// Monero's base58: 8-byte blocks of 11 characters, a shorter last block.
private const val B58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
private val SIZES = listOf(0, 2, 3, 5, 6, 7, 9, 10, 11)
private val N58 = 58.toBigInteger()

fun b58(b: ByteArray) = b.toList().chunked(8).joinToString("") { c ->
    var n = BigInteger(1, c.toByteArray())
    String(CharArray(SIZES[c.size]).apply { for (i in indices.reversed()) { this[i] = B58[(n % N58).toInt()]; n /= N58 } })
}

fun unb58(s: String): ByteArray? = s.chunked(11).map { c ->
    val k = SIZES.indexOf(c.length)
    var n = BigInteger.ZERO
    c.forEach { n = n * N58 + (B58.indexOf(it).takeIf { d -> d >= 0 && k >= 0 }?.toBigInteger() ?: return null) }
    if (n.bitLength() > 8 * k) return null
    ByteArray(k) { n.shiftRight(8 * (k - 1 - it)).toByte() }
}.fold(ByteArray(0), ByteArray::plus)

// Address: network byte (18 primary, 42 subaddress) + public spend key + public view key + checksum.
fun encodeAddress(primary: Boolean, spend: ByteArray, view: ByteArray): String {
    val b = byteArrayOf(if (primary) 18 else 42) + spend + view
    return b58(b + sha(b).copyOf(4))
}

fun isAddressValid(address: String): Boolean {
    val b = unb58(address) ?: return false
    return b.size == 69 && (b[0].toInt() == 18 || b[0].toInt() == 42) && sha(b.copyOf(65)).copyOf(4).contentEquals(b.copyOfRange(65, 69))
}

// The one-time key of output i of a transaction: only holders of the address's keys look for it.
fun outKey(address: String, txPub: String, i: Int) = h("out", address, txPub, i)

// Seed words: 2048 generated words (consonant, vowel, consonant, vowel), 11 bits each; the data
// words are followed by a checksum word that also tells whether the seed is encrypted by an offset.
private const val C = "bdfghjklmnprstvz"
private fun word(i: Int) = "${C[i shr 7]}${"aeio"[i shr 5 and 3]}${C[i shr 1 and 15]}${"ao"[i and 1]}"
private val WORDS by lazy { (0 until 2048).associateBy(::word) }
private fun bits11(b: ByteArray) = (b[0].toInt() and 7 shl 8) or (b[1].toInt() and 255)
private fun mask(d: List<Int>, offset: String) = d.mapIndexed { k, x -> x xor bits11(sha("mask", offset, k)) }

fun mnemonic(type: String, data: List<Int>, offset: String): String {
    val d = if (offset.isEmpty()) data else mask(data, offset)
    return (d + bits11(sha("sum", type, d, offset.isNotEmpty()))).joinToString(" ", transform = ::word)
}

fun newSeed(type: String) = mnemonic(type, List(if (type == "LEGACY") 24 else 15) { random.nextInt(2048) }, "")

// Returns the seed type and the plain data words; an encrypted seed is decrypted with the offset.
fun decodeSeed(seed: String, offset: String): Pair<String, List<Int>> {
    val w = seed.trim().lowercase().split(Regex("\\s+"))
    val type = when (w.size) { 16 -> "POLYSEED"; 25 -> "LEGACY"; else -> throw IllegalArgumentException("a seed has 16 or 25 words") }
    val x = w.map { WORDS[it] ?: throw IllegalArgumentException("unknown seed word: $it") }
    val d = x.dropLast(1)
    return type to when (x.last()) {
        bits11(sha("sum", type, d, false)) -> d
        bits11(sha("sum", type, d, true)) -> require(offset.isNotEmpty()) { "this seed is encrypted: give its offset" }.let { mask(d, offset) }
        else -> throw IllegalArgumentException("wrong seed checksum")
    }
}

// Wallet files: salt(16) + iv(12) + AES-GCM ciphertext, key from PBKDF2 of the password.
private fun aes(mode: Int, pass: String, b: ByteArray) = Cipher.getInstance("AES/GCM/NoPadding").apply {
    val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(pass.toCharArray(), b.copyOf(16), 2000, 256))
    init(mode, SecretKeySpec(key.encoded, "AES"), GCMParameterSpec(128, b, 16, 12))
}

fun seal(pass: String, text: String): ByteArray {
    val head = ByteArray(28).also(random::nextBytes)
    return head + aes(Cipher.ENCRYPT_MODE, pass, head).doFinal(text.toByteArray())
}

fun unseal(pass: String, b: ByteArray) = String(aes(Cipher.DECRYPT_MODE, pass, b).doFinal(b, 28, b.size - 28))
