package org.privetix.wallet.util

import android.os.Parcel
import android.os.Parcelable

/**
 * One output of a transaction: where it goes and how much, in atomic units.
 */
data class TransactionDestination(val address: String, val amount: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeLong(amount)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDestination> {
        override fun createFromParcel(source: Parcel) =
            TransactionDestination(source.readString()!!, source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<TransactionDestination>(size)
    }
}
