/*
 * Carries one history entry as a Parcelable so it can pass between Android components.
 * writeToParcel and createFromParcel must write and read the fields in the same order, since a
 * Parcel keeps no field names.
 */
package org.privetix.wallet.model

import android.os.Parcel
import android.os.Parcelable

data class TransactionInfo(
    val direction: Direction,
    val isPending: Boolean,
    val isFailed: Boolean,
    val amount: Long,
    val fee: Long,
    val blockHeight: Long,
    val hash: String,
    val timestamp: Long, // seconds
    val address: String,
    val confirmations: Long,
    val accountIndex: Int,
    val addressIndex: Int,
) : Parcelable {
    enum class Direction { IN, OUT }

    override fun describeContents() = 0

    /**
     * Booleans go out as 1 or 0 and the direction as its enum name. createFromParcel reverses
     * both, so an unknown name there throws.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(direction.name)
        p.writeInt(if (isPending) 1 else 0)
        p.writeInt(if (isFailed) 1 else 0)
        p.writeLong(amount)
        p.writeLong(fee)
        p.writeLong(blockHeight)
        p.writeString(hash)
        p.writeLong(timestamp)
        p.writeString(address)
        p.writeLong(confirmations)
        p.writeInt(accountIndex)
        p.writeInt(addressIndex)
    }

    companion object CREATOR : Parcelable.Creator<TransactionInfo> {
        override fun createFromParcel(p: Parcel) = TransactionInfo(
            Direction.valueOf(p.readString()!!), p.readInt() == 1, p.readInt() == 1, p.readLong(), p.readLong(),
            p.readLong(), p.readString()!!, p.readLong(), p.readString()!!, p.readLong(), p.readInt(), p.readInt(),
        )

        /**
         * Used by Android when it needs a typed array of this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<TransactionInfo>(size)
    }
}
