// Stand-in for FingerprintAuthHelper's com.pro100svitlo.fingerprintAuthHelper.FahListener (the library is not served).
package com.pro100svitlo.fingerprintAuthHelper

/** Told when listening for a fingerprint starts or stops, and about each result. */
interface FahListener {
    fun onFingerprintListening(listening: Boolean, milliseconds: Long)

    /**
     * [authSuccessful] or the reason it failed: -101 no secure lock screen, -102 no fingerprint
     * enrolled, 207 too many tries, 208 not recognized, 200 + n for other platform errors n.
     */
    fun onFingerprintStatus(authSuccessful: Boolean, errorType: Int, errorMess: CharSequence?)
}
