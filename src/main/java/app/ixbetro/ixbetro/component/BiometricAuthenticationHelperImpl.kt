/*
 * Wraps a fingerprint helper library for the lock screen. setup builds the helper with a listener,
 * starts listening when the hardware is enabled, and passes each status callback to the caller as
 * a success flag plus an optional error. All three methods share the helper field. If setup was
 * never called or building failed, the field stays null, so stop does nothing and
 * isHardwareEnabled reports false.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity
import com.pro100svitlo.fingerprintAuthHelper.FahListener
import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationError
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationHelper

class BiometricAuthenticationHelperImpl(val activity: Activity) : BiometricAuthenticationHelper {

    /**
     * Null until setup builds a helper, and set back to null when building throws.
     */
    private var fingerPrintAuthHelper: FingerprintAuthHelper? = null

    override fun setup(
        onStatus: (success: Boolean, error: BiometricAuthenticationError?)-> Unit
    ) {
        fingerPrintAuthHelper = try {
            FingerprintAuthHelper.Builder(activity, object : FahListener {
                override fun onFingerprintListening(listening: Boolean, milliseconds: Long) {
                    loge { "LockScreenViewController onFingerprintListening: " }
                }

                override fun onFingerprintStatus(authSuccessful: Boolean, errorType: Int, errorMess: CharSequence?) {
                    loge { "LockScreenViewController onFingerprintStatus: $authSuccessful $errorType $errorMess" }
                    // Only four library codes map to an error type. Any other code passes null, so
                    // the status is not treated as a problem even when authSuccessful is false.
                    onStatus(
                        authSuccessful,
                        when (errorType) {
                            // problem
                            207 -> BiometricAuthenticationError.AuthTooManyTries(errorMess?.toString())
                            208 -> BiometricAuthenticationError.AuthNotRecognize(errorMess?.toString())
                            -101 -> BiometricAuthenticationError.LockScreenDisabled(errorMess?.toString())
                            -102 -> BiometricAuthenticationError.NotAvailable(errorMess?.toString())
                            // others -> not a problem
                            else -> null
                        }
                    )
                }
            }
            ).build()
        } catch (e: Exception) {
            null
        }

        // Listening starts only when the built helper reports enabled hardware. A failure to start
        // is logged rather than thrown, so setup itself does not fail.
        if (fingerPrintAuthHelper?.isHardwareEnable == true) {
            try {
                fingerPrintAuthHelper?.startListening()
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    override fun stop() {
        fingerPrintAuthHelper?.stopListening()
    }

    override fun isHardwareEnabled(): Boolean = fingerPrintAuthHelper?.isHardwareEnable ?: false
}
