/*
 * Singleton event that expands into opening the Play Store, never asking for a review again, then
 * finishing the view.
 */
package org.welvitra.diary.feature.feedback

object AgreeToReviewEvent : FeedbackEvent()
