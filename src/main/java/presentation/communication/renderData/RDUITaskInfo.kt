/*
 * Render data that pairs an item with the title to display for it.
 */
package presentation.communication.renderData

data class RDUITaskInfo(
    override val entity: RDItem,
    override val displayingTitle: String
) : RDUIEntity()
