package app.ixbetro.component

/**
 * Callback that returns the message AppStoreImpl.startInAppReviewRequest logs when the review flow completes.
 */
class NoResultFunction : Function0<Any?> {
    override fun invoke() = "AppStoreImpl startInAppReviewRequest: completed"
}
