/*
 * Contract for logging two challenge events: offered and accepted.
 */
package org.welvitra.diary.appcore.component

interface Analytics {
    fun logOfferChallenge()
    fun logAcceptedChallenge()
}
