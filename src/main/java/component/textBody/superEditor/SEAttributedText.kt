/*
 * Pairs a plain string with the attribute spans laid over it, defaulting to none.
 */
package component.textBody.superEditor

data class SEAttributedText(
    val text: String,
    val attributes: List<SEAttributedSpan> = emptyList()
)
