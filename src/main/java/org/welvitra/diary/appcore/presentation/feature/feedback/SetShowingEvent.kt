/*
 * FeedbackEvent wrapping one Showing value; two instances are equal when their Showing matches.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

data class SetShowingEvent(val showing: Showing) : FeedbackEvent()
