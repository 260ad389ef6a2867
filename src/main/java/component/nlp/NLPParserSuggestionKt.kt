/*
 * Flattens any suggestion into its metadata: one item for Metadata, the stored list for Undo, and
 * an empty list for SetPlace and SetRepeat.
 */
package component.nlp

val NLPParserSuggestion.metadataList: List<NLPMetadata>
    get() {
        return when (this) {
            is NLPParserSuggestion.Metadata -> listOf(this.metadata)
            is NLPParserSuggestion.Undo -> this.metadata
            is NLPParserSuggestion.SetPlace -> emptyList()
            is NLPParserSuggestion.SetRepeat -> emptyList()
        }
    }
