/*
 * Render data for a template: its entity, entry count, detail entities, entry title and text.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUITemplate(
    override val entity: RDEntity,
    val entriesCount: Long,
    val detailItems: List<RDEntity>,
    val entryTitle: String,
    val entryText: String
): RDUIEntity("RDUITemplate", entity) {
}
