/*
 * Maps each parser suggestion variant to its render-data counterpart through an exhaustive when,
 * converting nested metadata with its own toRD.
 */
@file:JvmName("RDNLPParserSuggestionKt")

package presentation.communication.renderData

import component.nlp.NLPParserSuggestion

fun NLPParserSuggestion.toRD(): RDNLPParserSuggestion {
    return when(this) {
        is NLPParserSuggestion.Metadata -> RDNLPParserSuggestion.Metadata(trailing, metadata.toRD(), trailingCompletion)
        is NLPParserSuggestion.Undo -> RDNLPParserSuggestion.Undo(originalPhrase, metadata.map { it.toRD() })
        is NLPParserSuggestion.SetRepeat -> RDNLPParserSuggestion.SetRepeat(trailing)
        is NLPParserSuggestion.SetPlace -> RDNLPParserSuggestion.SetPlace(trailing)
    }
}
