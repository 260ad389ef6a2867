/*
 * Glossary term data: title, definition, optional usage, related terms and optional URL.
 */
package presentation.communication.renderData

data class RDGlossaryTermData(
    val title: String,
    val definition: String,
    val usage: String?,
    val relatedTerms: List<String>,
    val url: String?
) {

}
