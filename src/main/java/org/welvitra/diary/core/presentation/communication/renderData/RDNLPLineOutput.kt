/*
 * Holds one parsed text line's input, metadata to add, suggestions and a nullable output line.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDNLPLineOutput (
        val lineInput: String,
        val metaDataToAdd: List<RDNLPMetadata>,
        val suggestions: List<RDNLPParserSuggestion>,
        val lineOutput: String?
) {

}
