/*
 * Singleton event that opens the store, stops future review prompts, then finishes the view.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object AgreeToReviewEvent : FeedbackEvent()
