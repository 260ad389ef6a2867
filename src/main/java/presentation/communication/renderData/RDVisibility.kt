/*
 * Render-data visibility: either unrestricted or hidden from main.
 */
package presentation.communication.renderData

sealed class RDVisibility {
    object NoRestriction : RDVisibility()
    object HiddenFromMain : RDVisibility()
}
