// Stand-in for com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper (the library is not
// served): listens for a fingerprint through the platform's FingerprintManager and reports the
// result to its FahListener.
@file:Suppress("DEPRECATION")

package com.pro100svitlo.fingerprintAuthHelper

import android.Manifest
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.provider.Settings

class FingerprintAuthHelper private constructor(private val context: Context, private val listener: FahListener) {
    /** Builds a helper that reports to [listener]. */
    class Builder(private val context: Context, private val listener: FahListener) {
        fun build(): FingerprintAuthHelper = FingerprintAuthHelper(context, listener)
    }

    private val manager: FingerprintManager? =
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))
                context.getSystemService(FingerprintManager::class.java) else null
    private var cancellation: CancellationSignal? = null

    private val permitted: Boolean
        get() = context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED

    private val lockScreenSecure: Boolean
        get() = context.getSystemService(KeyguardManager::class.java)?.isKeyguardSecure == true

    /** The device has a fingerprint sensor this app may use. */
    @get:JvmName("hardwareEnable")
    val isHardwareEnable: Boolean
        get() = manager != null && permitted && manager.isHardwareDetected

    /** The same as [isHardwareEnable], for callers that ask by a call. */
    fun isHardwareEnable(): Boolean = isHardwareEnable

    /** Starts listening; the result, or why listening could not start, goes to the listener. */
    fun startListening() {
        val fingerprints = manager
        if (fingerprints == null || !isHardwareEnable) return
        if (!lockScreenSecure) {
            listener.onFingerprintStatus(false, LOCK_SCREEN_DISABLED, "The lock screen is not secured")
            return
        }
        if (!fingerprints.hasEnrolledFingerprints()) {
            listener.onFingerprintStatus(false, NO_FINGERPRINTS, "No fingerprint is enrolled")
            return
        }
        stopListening()
        val signal = CancellationSignal()
        cancellation = signal
        fingerprints.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                listener.onFingerprintStatus(true, -1, null)
            }

            override fun onAuthenticationFailed() {
                listener.onFingerprintStatus(false, NOT_RECOGNIZED, "Fingerprint not recognized")
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) return
                cancellation = null
                listener.onFingerprintListening(false, 0)
                val type = when (errorCode) {
                    FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> TOO_MANY_TRIES
                    else -> 200 + errorCode
                }
                listener.onFingerprintStatus(false, type, errString)
            }
        }, null)
        listener.onFingerprintListening(true, 0)
    }

    /** Stops listening, if it was. */
    fun stopListening() {
        cancellation?.let {
            cancellation = null
            it.cancel()
            listener.onFingerprintListening(false, 0)
        }
    }

    /** Offers to open the system's security settings, where fingerprints and the lock screen are set up. */
    fun showSecuritySettingsDialog() {
        AlertDialog.Builder(context)
                .setMessage("Set up a secure lock screen and a fingerprint in the security settings.")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    private companion object {
        const val LOCK_SCREEN_DISABLED = -101
        const val NO_FINGERPRINTS = -102
        const val TOO_MANY_TRIES = 207
        const val NOT_RECOGNIZED = 208
    }
}
