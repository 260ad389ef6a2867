/*
 * Serializable closed set of four stateless singleton note kinds, each case carrying no data.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDNoteType {
    @Serializable
    object Text: RDNoteType()
    @Serializable
    object List: RDNoteType()
    @Serializable
    object Outline: RDNoteType()
    @Serializable
    object Whiteboard: RDNoteType()
}
