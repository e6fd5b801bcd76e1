/*
 * Holds send-screen state as LiveData that views observe through the exposed properties. Turning
 * sending-max on hides the add-output button, and turning it off shows it again.
 */
package org.privetix.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.privetix.wallet.model.PendingTransaction

class SendViewModel : ViewModel() {

    // create MutableLiveData
    private val _sendingMax = MutableLiveData(false)
    private val _showAddOutputButton = MutableLiveData(true)
    private val _enotes = MutableLiveData(arrayListOf<String>())
    private val _pendingTransaction = MutableLiveData<PendingTransaction?>(null)

    // expose an immutable LiveData
    var sendingMax: LiveData<Boolean> = _sendingMax
    var showAddOutputButton: LiveData<Boolean> = _showAddOutputButton
    var enotes: LiveData<ArrayList<String>> = _enotes
    var pendingTransaction: LiveData<PendingTransaction?> = _pendingTransaction

    fun setSendingMax(value: Boolean) {
        // This uses setValue, so it must run on the main thread; for example, setSendingMax(true)
        // stores true and then hides the button.
        _sendingMax.value = value
        setShowAddOutputButton(!value)
    }

    fun setShowAddOutputButton(value: Boolean) {
        _showAddOutputButton.value = value
    }

    fun setEnotes(value: ArrayList<String>) {
        _enotes.value = value
    }

    fun setPendingTransaction(pendingTx: PendingTransaction?) {
        // postValue can be called from any thread but applies later on the main thread, so reading
        // the value right after this call can still return the old transaction.
        _pendingTransaction.postValue(pendingTx)
    }

}
