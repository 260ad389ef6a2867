/*
 * Singleton event that maps to AskForReviewLater, followed by finishing the view.
 */
package org.welvitra.diary.feature.feedback

object DeferRatingToLaterEvent : FeedbackEvent()
