package app.ixbetro.component

/**
 * Callback that returns AppStoreImpl.noResult each time it is invoked.
 */
class NoResultFunction : Function0<Any?> {
    override fun invoke() = AppStoreImpl.noResult()
}
