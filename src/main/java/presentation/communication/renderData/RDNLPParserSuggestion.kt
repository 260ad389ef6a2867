/*
 * Four render-data shapes for parser suggestions, each carrying trailing text; the metadata and
 * undo shapes also carry converted metadata.
 */
package presentation.communication.renderData

sealed class RDNLPParserSuggestion {
    data class SetRepeat(val trailing: String): RDNLPParserSuggestion()
    data class SetPlace(val trailing: String): RDNLPParserSuggestion()
    data class Metadata(
        val trailing: String,
        val metadata: RDNLPMetadata,
        val trailingCompletion: String?
    ): RDNLPParserSuggestion()
    /**
     * Undo keeps a whole list of metadata rather than one entry.
     */
    data class Undo(
        val trailing: String,
        val metadata: List<RDNLPMetadata>
    ): RDNLPParserSuggestion()
}
