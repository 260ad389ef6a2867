/*
 * Flattens every suggestion's metadata into one list, keeping suggestion order, then each list's
 * order.
 */
@file:JvmName("NLPLineOutputKt")

package component.nlp

val NLPLineOutput.suggestedMetadata: List<NLPMetadata>
    get() = suggestions.fold(mutableListOf(), { list, suggestion ->
        list.apply {
            addAll(suggestion.metadataList)
        }
    })
