/*
 * Holds label suggestions grouped by kind, each group a list of RDUIDetailItem entries.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDLabelSuggestions(
        val categories: List<RDUIDetailItem>,
        val progresses: List<RDUIDetailItem>,
        val activities: List<RDUIDetailItem>,
        val people: List<RDUIDetailItem>,
        val tags: List<RDUIDetailItem>
)
