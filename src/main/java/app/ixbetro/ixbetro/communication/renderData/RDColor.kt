/*
 * Holds a color as a string, filled from Color.hexValue by toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDColor(
        val value: String
)
