/*
 * Feedback event that carries a single Showing value as its payload.
 */
package org.welvitra.diary.feature.feedback

data class SetShowingEvent(val showing: Showing) : FeedbackEvent()
