/*
 * Models what the NLP parser can suggest for typed text: one metadata item, setting a place or
 * repeat, or undoing a parse.
 */
package component.nlp

sealed class NLPParserSuggestion {
    data class Metadata(val trailing: String, val metadata: NLPMetadata, val trailingCompletion: String? = null) : NLPParserSuggestion()
    data class SetPlace(val trailing: String) : NLPParserSuggestion()
    data class SetRepeat(val trailing: String) : NLPParserSuggestion()
    data class Undo(val originalPhrase: String, val metadata: List<NLPMetadata>): NLPParserSuggestion()
}
