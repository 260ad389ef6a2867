/*
 * Singleton event mapped to ToShowStoreReviewRequest, which shows the store review request.
 */
package org.welvitra.diary.feature.feedback

object FiveStarsEvent : FeedbackEvent()
