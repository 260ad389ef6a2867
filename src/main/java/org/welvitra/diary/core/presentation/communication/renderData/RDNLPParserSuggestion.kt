/*
 * Render-data copies of NLP parser suggestions, one case per source variant. toRD picks the
 * matching case with a when over the source type and copies its fields. Nested metadata is
 * converted to RDNLPMetadata.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.nlp.NLPParserSuggestion

sealed class RDNLPParserSuggestion {
    /**
     * trailingCompletion is copied as is and may be null.
     */
    data class Metadata(val trailing: String,
                        val metadata: RDNLPMetadata,
                        val trailingCompletion: String?
    ) : RDNLPParserSuggestion()

    data class Undo(val trailing: String,
                    val metadata: List<RDNLPMetadata>) : RDNLPParserSuggestion()

    data class SetRepeat(val trailing: String) : RDNLPParserSuggestion()
    data class SetPlace(val trailing: String) : RDNLPParserSuggestion()

}

fun NLPParserSuggestion.toRD(): RDNLPParserSuggestion {
    // For Undo, the source's originalPhrase is stored as trailing, and each metadata entry is
    // converted in list order.
    return when (this) {
        is NLPParserSuggestion.Metadata -> RDNLPParserSuggestion.Metadata(
            trailing = trailing,
            metadata = metadata.toRD(),
            trailingCompletion = trailingCompletion
        )

        is NLPParserSuggestion.Undo -> RDNLPParserSuggestion.Undo(
                trailing = originalPhrase,
                metadata = metadata.map { it.toRD() }
        )

        is NLPParserSuggestion.SetRepeat -> RDNLPParserSuggestion.SetRepeat(
                trailing = trailing
        )

        is NLPParserSuggestion.SetPlace -> RDNLPParserSuggestion.SetPlace(
                trailing = trailing
        )
    }
}
