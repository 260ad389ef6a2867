/*
 * Copies an NLPLineOutput into render data, converting each metadata entry and suggestion element
 * by element and passing both line strings through unchanged.
 */
package presentation.communication.renderData

import component.nlp.NLPLineOutput

data class RDNLPLineOutput(
    val lineInput: String,
    val metaDataToAdd: List<RDNLPMetadata>,
    val suggestions: List<RDNLPParserSuggestion>,
    val lineOutput: String?
)

fun NLPLineOutput.toRD(): RDNLPLineOutput {
    return RDNLPLineOutput(
        lineInput = this.lineInput,
        metaDataToAdd = this.metadataToAdd.map { it.toRD() },
        suggestions = this.suggestions.map { it.toRD() },
        lineOutput = this.lineOutput
    )
}
