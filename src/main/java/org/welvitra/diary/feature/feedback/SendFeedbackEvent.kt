/*
 * Feedback event whose only payload is the feedback text as a String.
 */
package org.welvitra.diary.feature.feedback

data class SendFeedbackEvent constructor(val feedback: String) : FeedbackEvent()
