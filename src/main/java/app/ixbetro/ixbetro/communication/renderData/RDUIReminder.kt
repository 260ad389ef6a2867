/*
 * Holds the render data for one reminder and registers it with the base entity type under the
 * fixed name "RDUIReminder".
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIReminder(
    override val entity: RDEntity,
    val itemToOpen: RDEntity,
    val displayTitle: String,
    val reminderTime: RDDateTime,
    val detailItems: List<RDEntity>
) : RDUIEntity("RDUIReminder", entity) {
}
