/*
 * Pairs the original input string with the metadata parsed from it.
 */
package component.nlp

data class ParseInputMetadataResult(
        val original: String,
        val metadata: List<NLPMetadata>
)
