/*
 * Wraps an RDEntity as a UI entity, passing the string tag "RDUIFeel" with it to RDUIEntity.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIFeel(
    override val entity: RDEntity
) : RDUIEntity("RDUIFeel", entity)
