/*
 * Models the two timeline scopes handed to the render layer: a main scope, and an organizer scope
 * that adds private labels. Both pass the same six properties up to the sealed parent, so callers
 * can read them without checking the subtype.
 */
package presentation.communication.renderData

sealed class RDUITimelineScope(
    open val jsonString: String,
    open val name: String?,
    open val filter: RDUIOrganizerFilter?,
    open val range: RDDateRange?,
    open val dateAscending: Boolean,
    open val showHidden: Boolean
) {

    /**
     * As a data class, its equality and copy cover all seven properties, including the
     * privateLabels list, which holds only RDUIItem.Valid entries.
     */
    data class Organizer(
        override val jsonString: String,
        override val name: String?,
        override val filter: RDUIOrganizerFilter?,
        override val range: RDDateRange?,
        override val dateAscending: Boolean,
        override val showHidden: Boolean,
        val privateLabels: List<RDUIItem.Valid>
        ) : RDUITimelineScope(jsonString, name, filter, range, dateAscending, showHidden)

    data class Main(
        override val jsonString: String,
        override val name: String?,
        override val filter: RDUIOrganizerFilter?,
        override val range: RDDateRange?,
        override val dateAscending: Boolean,
        override val showHidden: Boolean
    ) : RDUITimelineScope(jsonString, name, filter, range, dateAscending, showHidden)
}
