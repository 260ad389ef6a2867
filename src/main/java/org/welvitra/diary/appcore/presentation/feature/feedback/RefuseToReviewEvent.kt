/*
 * Singleton event that stops future review prompts, then finishes the view.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

object RefuseToReviewEvent : FeedbackEvent()
