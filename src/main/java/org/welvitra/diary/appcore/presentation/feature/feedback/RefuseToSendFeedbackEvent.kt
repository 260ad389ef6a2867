/*
 * Singleton event for declining to give feedback, which shows the rating request instead.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object RefuseToSendFeedbackEvent : FeedbackEvent()
