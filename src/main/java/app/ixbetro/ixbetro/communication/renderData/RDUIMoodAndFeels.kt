/*
 * Render data pairing a mood with its feels as generic entities.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIMoodAndFeels(
    val mood: RDMood,
    val feels: List<RDEntity>,
)
