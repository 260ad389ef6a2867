/*
 * Adapts the fingerprint library's FingerprintAuthHelper to the app's FingerprintUnlockHelper
 * interface. setup builds the library helper with a listener. That listener turns each status
 * callback's integer error type into a FingerprintUnlockError or null and passes it, with the
 * success flag, to the caller's onStatus. setup then starts listening if the hardware is reported
 * enabled. isHardwareEnabled and stop act on the helper that setup stored, so before setup, or
 * after a failed build, they return false and do nothing.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity
import com.pro100svitlo.fingerprintAuthHelper.FahListener
import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.presentation.screen.lockScreen.FingerprintUnlockError
import org.welvitra.diary.core.presentation.screen.lockScreen.FingerprintUnlockHelper

class FingerprintUnlockHelperImpl(val activity: Activity): FingerprintUnlockHelper {
    /**
     * Stays null until setup succeeds in building the library helper.
     */
    private var fingerPrintAuthHelper: FingerprintAuthHelper? = null

    override fun isHardwareEnabled(): Boolean {
        return fingerPrintAuthHelper?.isHardwareEnable() == true
    }

    override fun setup(onStatus: (isSuccess: Boolean, error: FingerprintUnlockError?) -> Unit) {
        fingerPrintAuthHelper = try {
            FingerprintAuthHelper.Builder(activity, object : FahListener {
                override fun onFingerprintListening(isListening: Boolean, miliseconds: Long) {

                    loge { "LockScreenViewController onFingerprintListening: " }
                }

                override fun onFingerprintStatus(authSuccessful: Boolean, errorType: Int, errorMess: CharSequence?) {
                    loge { "LockScreenViewController onFingerprintStatus: $authSuccessful $errorType $errorMess" }
                    val message = errorMess?.toString()
                    // Codes not listed here, and the first listed code, give a null error, so
                    // onStatus can receive a failure with no error object.
                    val error: FingerprintUnlockError? = when(errorType) {
                        -100 -> { null }
                        -101 -> { FingerprintUnlockError.LockScreenDisabled(message) }
                        -102 -> { FingerprintUnlockError.NoFingerprint(message) }
                        207 -> { FingerprintUnlockError.AuthTooManyTries(message) }
                        208 -> { FingerprintUnlockError.AuthNotRecognize(message) }
                        else -> { null }
                    }
                    onStatus(authSuccessful, error)
                }
            }).build()
        }catch (e: Exception) {
            null
        }

        if (fingerPrintAuthHelper?.isHardwareEnable() == true) {
            try {
                // A failure to start listening is only logged; onStatus is not called for it.
                fingerPrintAuthHelper?.startListening()
            }catch (e: Exception) {
                logException(e)
            }

        }
    }

    override fun stop() {
        fingerPrintAuthHelper?.stopListening()
    }
}
