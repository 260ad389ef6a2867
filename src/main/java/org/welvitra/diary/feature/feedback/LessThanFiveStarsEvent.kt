/*
 * Singleton event mapped to ToRequestForFeedback, which sets showing to QuickFeedback.
 */
package org.welvitra.diary.feature.feedback

object LessThanFiveStarsEvent : FeedbackEvent()
