/*
 * Feedback event whose only payload is a FeedbackViewState.Mode value.
 */
package org.welvitra.diary.feature.feedback

data class StartEvent(val mode: FeedbackViewState.Mode) : FeedbackEvent()
