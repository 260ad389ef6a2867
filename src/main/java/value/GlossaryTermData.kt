/*
 * Immutable glossary entry in which only usage and url may be absent.
 */
package value

data class GlossaryTermData(
    val title: String,
    val definition: String,
    val usage: String?,
    val relatedTerms: List<String>,
    val url: String?
)
