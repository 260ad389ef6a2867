/*
 * Describes inserted content as either text carrying attributes or a divider, with helpers that
 * build newline Text inserts.
 */
package component.textBody.notus

sealed class  NotusInsertOperation {
    data class Text(
        val text: String,
        val attributes: List<NotusAttribute> = listOf(),
    )  : NotusInsertOperation()
    object Divider : NotusInsertOperation()

    companion object {
        fun lineBreak(attributes: List<NotusAttribute> = emptyList()) = Text(
            text = "\n",
            attributes = attributes
        )

        /**
         * A null attribute yields a line break with an empty attribute list.
         */
        fun lineBreak(attribute: NotusAttribute?) = Text(
            text = "\n",
            attributes = listOfNotNull(attribute)
        )
    }
}
