/*
 * Closed set of eight singleton states; because the class is sealed, a when over Showing can be
 * exhaustive without an else branch.
 */
package org.welvitra.diary.feature.feedback

sealed class Showing {
    object AggressiveRatingRequest: Showing()
    object RatingRequest: Showing()
    object StoreReviewRequest: Showing()
    object QuickFeedback: Showing()
    object SendFeedback: Showing()
    object SendingQuickFeedbackProgress: Showing()
    object SendingQuickFeedbackProgressDone: Showing()
    /**
     * Inside Showing, the bare name Nothing refers to this object rather than Kotlin's Nothing
     * type.
     */
    object Nothing: Showing()
}
