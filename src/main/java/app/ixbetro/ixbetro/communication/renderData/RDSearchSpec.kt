/*
 * Holds a search spec as render data: mode, key, filters and limit.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSearchSpec (
    val mode: RDSearchMode,
    val searchKey: String,
    val detailItems: List<RDEntity>,
    val mood: RDMood?,
    val feel: RDEntity?,
    val limit: Long
)
