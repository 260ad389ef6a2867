/*
 * Abstracts analytics logging: two fixed challenge events plus free-form named events.
 */
package org.welvitra.diary.core.component

interface Analytics {
    fun logOfferChallenge()
    fun logAcceptedChallenge()
    fun logEvent(event: String)
}
