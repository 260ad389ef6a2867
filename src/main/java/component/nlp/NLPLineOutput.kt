/*
 * Holds one parsed line's input text, metadata to add, parser suggestions and an optional output
 * line; empty() gives all defaults.
 */
package component.nlp

data class NLPLineOutput(
    val lineInput: String = "",
    val metadataToAdd: List<NLPMetadata> = emptyList(),
    val suggestions: List<NLPParserSuggestion> = emptyList(),
    val lineOutput: String? = null
) {
    companion object {
        fun empty(): NLPLineOutput {
            return NLPLineOutput()
        }
    }
}
