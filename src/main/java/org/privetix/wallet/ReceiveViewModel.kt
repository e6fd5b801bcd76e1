package org.privetix.wallet

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.privetix.wallet.data.Subaddress
import org.privetix.wallet.model.Wallet
import org.privetix.wallet.util.QrCodeHelper
import timber.log.Timber

class ReceiveViewModel : ViewModel() {
    private val _selectedSubaddress = MutableLiveData<Subaddress?>()
    val selectedSubaddress: LiveData<Subaddress?> = _selectedSubaddress

    private val _subaddresses = MutableLiveData<List<Subaddress>>()
    val subaddresses: LiveData<List<Subaddress>> = _subaddresses

    private val qrCodeJob = AtomicReference<Job?>(null)
    @VisibleForTesting internal val _qrCode = MutableLiveData<Bitmap?>()
    val qrCode: LiveData<Bitmap?> = _qrCode

    fun refreshSubaddresses(wallet: Wallet, @ColorInt backgroundColor: Int) {
        // Update the entire list of subaddresses
        val newSubaddresses = (0 until wallet.numSubaddresses).map(wallet::getSubaddressObject)
        _subaddresses.postValue(newSubaddresses)

        // Ensure that a correct subaddress is selected
        val currentSelectedSubaddress = _selectedSubaddress.value

        if (currentSelectedSubaddress == null) {
            // Select the newest subaddress if no subaddress is currently selected
            selectAddress(newSubaddresses.lastOrNull(), backgroundColor)
        } else {
            // Ensure that the selected subaddress matches the one currently selected
            selectAddress(newSubaddresses.getOrNull(currentSelectedSubaddress.addressIndex), backgroundColor)
        }
    }

    fun selectAddress(subaddress: Subaddress?, @ColorInt backgroundColor: Int) {
        // The lambda returns the newly launched job, or null when nothing is selected, and that
        // result replaces the stored job so the next selection can cancel it.
        qrCodeJob.getAndUpdate { job ->
            // Cancel any existing QR code generation jobs
            job?.cancel()

            // Make the selection of the specified subaddress
            _selectedSubaddress.postValue(subaddress)

            // Reset the QR code
            _qrCode.postValue(null)

            // Generate a QR code if a subaddress is selected
            subaddress?.let {
                viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        // Generate a QR code (while tracking how long it takes to execute)
                        val (qrCode, timeElapsed) = measureTimedValue {
                            // Bitmap is 256 by 256 pixels.
                            QrCodeHelper.generateQrCode(subaddress.address, 256, 256, backgroundColor)
                        }

                        // Print how long it took to generate the QR code
                        Timber.d("Generated QR code bitmap in ${timeElapsed.toInt(DurationUnit.MILLISECONDS)} milliseconds")

                        // Generation is a blocking call that cancellation cannot interrupt. This
                        // check stops a superseded job from posting its bitmap over a newer
                        // selection's reset or result.
                        if (isActive) {
                            // Post the new QR code to the live data
                            _qrCode.postValue(qrCode)
                        }
                    }
                }
            }
        }
    }
}
