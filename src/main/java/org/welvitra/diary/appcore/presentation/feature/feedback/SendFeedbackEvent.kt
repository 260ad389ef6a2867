/*
 * FeedbackEvent carrying feedback text; as a data class, its equality compares that string.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

data class SendFeedbackEvent(val feedback: String) : FeedbackEvent()
