/*
 * Numbers the commands so they can travel in an Int message field and be turned back into
 * commands. fromInt gives null for a number with no entry. Each number must stay unique, because
 * the first match wins.
 */
package org.privetix.wallet.service.wallet

/**
 * The commands [WalletService] sends to its handler thread, as the message's arg1.
 */
enum class WalletServiceCommand(private val value: Int) {
    UNKNOWN(0),
    OPEN_WALLET(1),
    CLOSE_WALLET(2),
    SET_DAEMON_ADDRESS(3),
    FETCH_BLOCKCHAIN_HEIGHT(4),
    GENERATE_NEW_ADDRESS(5),
    SET_ADDRESS_LABEL(6),
    CREATE_SWEEP_TX(7),
    CREATE_TX(8),
    SEND_TX(9),
    SET_PROXY(10),
    FREEZE_ENOTES(11),
    THAW_ENOTES(12),
    CREATE_ACCOUNT(13),
    SET_ACCOUNT(14),
    SET_ACCOUNT_LABEL(15);

    fun value() = value

    companion object {
        fun fromInt(value: Int): WalletServiceCommand? = entries.firstOrNull { it.value == value }
    }
}
