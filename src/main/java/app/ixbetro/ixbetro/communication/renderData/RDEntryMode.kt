/*
 * Two render-side entry modes, each carrying its own name in className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDEntryMode (val className: String){
    object View : RDEntryMode("View")
    object Edit : RDEntryMode("Edit")
}
