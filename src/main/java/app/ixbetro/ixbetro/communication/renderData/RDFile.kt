/*
 * Wraps a file location as a plain path string.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDFile(
    val path: String
)
