/*
 * Models inbox entries for rendering as a sealed hierarchy with two variants, text and file, which
 * share the timing, note, archive and organizer fields declared on the base.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over an inbox item can cover it exhaustively with just Text and File.
 */
@Serializable sealed class RDUIInboxItem: RDUIEntity() {
    abstract val addedAt: RDDateTime
    abstract val note: RDUIRichContent?
    abstract val date: RDDateTimeDate?
    abstract val timeOfDay: RDUITimeOfDay?
    abstract val archived: Boolean
    /**
     * Only the Valid variant of RDUIItem can appear among organizers.
     */
    abstract val organizers: List<RDUIItem.Valid>

    data class Text(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val addedAt: RDDateTime,
        override val note: RDUIRichContent? = null,
        override val date: RDDateTimeDate? = null,
        override val timeOfDay: RDUITimeOfDay? = null,
        override val archived: Boolean,
        val text: String,
        override val organizers: List<RDUIItem.Valid>
    ) : RDUIInboxItem() {
    }

    /**
     * Unlike Text, this holds a list of files instead of a string body.
     */
    data class File(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val addedAt: RDDateTime,
        override val note: RDUIRichContent? = null,
        override val date: RDDateTimeDate? = null,
        override val timeOfDay: RDUITimeOfDay? = null,
        override val archived: Boolean,
        val files: List<RDUIJIFile>,
        override val organizers: List<RDUIItem.Valid>
    ) : RDUIInboxItem()
}
