package app.ixbetro.component

/**
 * Keeps the throwable until invoked, then hands it to AppStoreImpl.failureResult.
 */
class FailureResultFunction(private val e: Throwable) : Function0<Any?> {
    override fun invoke() = AppStoreImpl.failureResult(e)
}
