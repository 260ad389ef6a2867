/*
 * Immutable render-data view of an entry that carries its RDEntity, display text, photo summary,
 * mood and swatch, and passes "RDUIEntry" as its name to RDUIEntity.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

data class RDUIEntry(
    override val entity: RDEntity,
    val dateCreated: RDDateTime,
    val detailItems: List<RDEntity>,
    val title: String,
    val displayText: String,
    val firstPhoto: RDUIPhoto?,
    val hasPhoto: Boolean,
    val photosCount: Int,
    val moodAndFeels: RDUIMoodAndFeels?,
    val swatch: RDSwatch?
) : RDUIEntity(RDUIEntry::class.java.simpleName, entity)
