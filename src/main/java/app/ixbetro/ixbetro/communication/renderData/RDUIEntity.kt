package app.ixbetro.ixbetro.communication.renderData

/**
 * className tags each subclass with a name string, as RDUIComment does.
 */
sealed class RDUIEntity(
    val className: String,
    open val entity: RDEntity
)
