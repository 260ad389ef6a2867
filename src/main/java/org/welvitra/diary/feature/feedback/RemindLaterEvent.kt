/*
 * Data-free singleton feedback event, so every emission is the same instance.
 */
package org.welvitra.diary.feature.feedback

object RemindLaterEvent : FeedbackEvent()
