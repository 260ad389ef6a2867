/*
 * Implements biometric unlock on top of FingerprintAuthHelper for one activity. setup builds the
 * helper with a listener that turns each status callback into a success flag plus an optional
 * BiometricAuthenticationError. It then starts listening if the hardware is enabled. stop and
 * isHardwareEnabled act on the helper stored by the last setup.
 */
package app.ixbetro.component

import android.app.Activity

import com.pro100svitlo.fingerprintAuthHelper.FahListener
import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper

import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationError
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationHelper

class BiometricAuthenticationHelperImpl(val activity: Activity): BiometricAuthenticationHelper {
    private var fingerPrintAuthHelper: FingerprintAuthHelper? = null

    override fun setup(
        onStatus: (success: Boolean, error: BiometricAuthenticationError?) -> Unit
    ) {
        // A builder failure leaves the helper null, so isHardwareEnabled returns false and stop
        // does nothing.
        fingerPrintAuthHelper = try {
            FingerprintAuthHelper.Builder(activity, object : FahListener {
                override fun onFingerprintListening(listening: Boolean, milliseconds: Long) {
                    loge { "LockScreenViewController onFingerprintListening: " }
                }

                override fun onFingerprintStatus(authSuccessful: Boolean, errorType: Int, errorMess: CharSequence?) {
                    loge { "LockScreenViewController onFingerprintStatus: $authSuccessful $errorType $errorMess" }
                    // Error codes reported by the fingerprint helper
                    val error = when (errorType) {
                        -101 -> BiometricAuthenticationError.LockScreenDisabled(errorMess?.toString())
                        -102 -> BiometricAuthenticationError.NotAvailable(errorMess?.toString())
                        207 -> BiometricAuthenticationError.AuthTooManyTries(errorMess?.toString())
                        208 -> BiometricAuthenticationError.AuthNotRecognize(errorMess?.toString())
                        else -> null
                    }
                    // Codes outside the four mapped ones pass a null error along with the success
                    // flag.
                    onStatus(authSuccessful, error)
                }
            })
                    .build()
        } catch (e: Exception) {
            null
        }

        fingerPrintAuthHelper?.let {
            // Listening starts only when the hardware is enabled. An exception while starting is
            // logged, and setup still returns normally.
            if (it.isHardwareEnable()) {
                try {
                    fingerPrintAuthHelper?.startListening()
                } catch (e: Exception) {
                    logException(e)
                }
            }
        }
    }

    override fun stop() {
        fingerPrintAuthHelper?.stopListening()
    }

    override fun isHardwareEnabled(): Boolean {
        return fingerPrintAuthHelper?.isHardwareEnable() == true
    }
}
