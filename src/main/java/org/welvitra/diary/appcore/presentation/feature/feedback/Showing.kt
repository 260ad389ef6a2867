/*
 * Closed set of eight singleton Showing states; because the class is sealed, a when over them can
 * be exhaustive without an else.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

sealed class Showing {
    object AggressiveRatingRequest: Showing()
    object RatingRequest: Showing()
    object StoreReviewRequest: Showing()
    object QuickFeedback: Showing()
    object SendFeedback: Showing()
    object SendingQuickFeedbackProgress: Showing()
    object SendingQuickFeedbackProgressDone: Showing()
    /**
     * Inside Showing, this name shadows Kotlin's built-in Nothing type.
     */
    object Nothing : Showing()
}
