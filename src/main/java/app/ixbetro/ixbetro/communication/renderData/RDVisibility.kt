/*
 * Two singleton visibility values, each tagged with its own name.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDVisibility(val className: String) {
    object NoRestriction: RDVisibility("NoRestriction")
    object HiddenFromMain: RDVisibility("HiddenFromMain")
}
