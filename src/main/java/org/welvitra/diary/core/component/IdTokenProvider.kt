/*
 * Delivers an ID token asynchronously through a callback; the token may be null.
 */
package org.welvitra.diary.core.component

interface IdTokenProvider {

    fun getIdToken(onResult: (token: String?) -> Unit)
}
