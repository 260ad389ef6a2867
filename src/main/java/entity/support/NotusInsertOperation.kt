package entity.support

/**
 * An insert is either a text run with attributes or a divider; a line break is the text "\n" with
 * the given attributes.
 */
sealed class NotusInsertOperation {
    data class Text(
        val text: String,
        val attributes: List<NotusAttribute> = emptyList(),
    ) : NotusInsertOperation()

    object Divider : NotusInsertOperation()

    companion object {
        /**
         * A null attribute gives an unattributed break.
         */
        fun lineBreak(attribute: NotusAttribute?) = Text("\n", listOfNotNull(attribute))
        fun lineBreak(attributes: List<NotusAttribute> = emptyList()) = Text("\n", attributes)
    }
}
