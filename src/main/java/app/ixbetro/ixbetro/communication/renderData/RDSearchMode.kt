/*
 * Closed set of singleton search modes, each carrying a className string equal to its own name.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDSearchMode(val className: String) {
    object Default: RDSearchMode("Default")
    object DetailItems: RDSearchMode("DetailItems")
    object Notes: RDSearchMode("Notes")
    object Entries: RDSearchMode("Entries")
    object Habits: RDSearchMode("Habits")
    object Templates: RDSearchMode("Templates")
}
