/*
 * Callbacks for the fingerprint listening state and for the authentication result with error
 * details.
 */
package app.ixbetro.component.fingerprintAuthHelper

interface FahListener {
    fun onFingerprintListening(listening: Boolean, milliseconds: Long)

    fun onFingerprintStatus(authSuccessful: Boolean, errorType: Int, errorMess: CharSequence?)
}
