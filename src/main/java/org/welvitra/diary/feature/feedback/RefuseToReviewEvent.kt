/*
 * Singleton event mapped to NeverAskForReviewAgain, followed by finishing the view.
 */
package org.welvitra.diary.feature.feedback

object RefuseToReviewEvent : FeedbackEvent()
