/*
 * Singleton event mapped to ToShowRatingRequest, which shows the rating request.
 */
package org.welvitra.diary.feature.feedback

object RefuseToSendFeedbackEvent : FeedbackEvent()
