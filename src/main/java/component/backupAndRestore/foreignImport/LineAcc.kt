/*
 * Splits one line of HTML-like text into Notus text operations, one character at a time. Each
 * addChar call returns a new copy rather than changing this one. Text outside tags is flushed as
 * an unstyled operation when a '<' begins a tag. A run that ends in a recognised closing tag
 * becomes one operation with that style. Callers fold every character through addChar and then
 * read finalOperations once.
 */
package component.backupAndRestore.foreignImport

import component.textBody.notus.NotusAttribute
import component.textBody.notus.NotusInsertOperation

data class LineAcc(
    val operations: List<NotusInsertOperation.Text> = listOf(),
    val workingOperation: String = "",
) {

    /**
     * Adds whatever is still buffered as a last unstyled operation, even when the buffer is empty.
     */
    val finalOperations: List<NotusInsertOperation.Text>
        get() = operations + NotusInsertOperation.Text(
            text = workingOperation.removeHtmlStuffs(),
        )

    fun addChar(char: Char) = when (char) {
        '<' -> when {
            // Once the buffer starts with '<', later '<' characters, such as the one opening a
            // closing tag, are appended. This keeps opening tag, content and closing tag in one
            // buffer. From an empty buffer, the else branch still flushes an empty Text.
            workingOperation.startsWith("<") -> copy(workingOperation = workingOperation + char)
            else -> copy(
                operations = operations + NotusInsertOperation.Text(
                    text = workingOperation.removeHtmlStuffs(),
                ),
                workingOperation = char.toString()
            )
        }

        '>' -> {
            val newWorkingOperation = workingOperation + char
            when {
                // The branches are checked in order and the first closing tag the buffer ends with
                // wins. The whole buffer, opening tag included, goes to removeHtmlStuffs, and the
                // buffer resets to empty. If no closing tag matches, the '>' is only appended.
                newWorkingOperation.endsWith(HtmlTag.Inline.Bold.end) -> copy(
                    operations = operations + NotusInsertOperation.Text(
                        text = newWorkingOperation.removeHtmlStuffs(),
                        attributes = listOf(NotusAttribute.Bold()),
                    ),
                    workingOperation = "",
                )

                newWorkingOperation.endsWith(HtmlTag.Inline.Italic.end) -> copy(
                    operations = operations + NotusInsertOperation.Text(
                        text = newWorkingOperation.removeHtmlStuffs(),
                        attributes = listOf(NotusAttribute.Italic()),
                    ),
                    workingOperation = "",
                )

                newWorkingOperation.endsWith(HtmlTag.Inline.Strikethrough.end) -> copy(
                    operations = operations + NotusInsertOperation.Text(
                        text = newWorkingOperation.removeHtmlStuffs(),
                        attributes = listOf(NotusAttribute.Strikethrough()),
                    ),
                    workingOperation = "",
                )

                newWorkingOperation.endsWith(HtmlTag.Inline.Underline.end) -> copy(
                    operations = operations + NotusInsertOperation.Text(
                        text = newWorkingOperation.removeHtmlStuffs(),
                        attributes = listOf(NotusAttribute.Underline()),
                    ),
                    workingOperation = "",
                )

                newWorkingOperation.endsWith(HtmlTag.Inline.Link.end) -> copy(
                    operations = operations + NotusInsertOperation.Text(
                        text = newWorkingOperation.removeHtmlStuffs(),
                        attributes = listOf(NotusAttribute.Link(JourneyTextParser.extractLink(newWorkingOperation))),
                    ),
                    workingOperation = "",
                )

                else -> copy(workingOperation = workingOperation + char)
            }
        }

        else -> copy(
            workingOperation = workingOperation + char
        )
    }

}
