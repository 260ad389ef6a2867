/*
 * Builds a log message, when invoked, that lists the text of each item queued to save in a
 * reorder.
 */
package business.useCase

import entity.ScheduledDateItem
import utils.mapToStringJoinByCommaNewLine

internal class ReorderExecuteLog(private val toSave: List<ScheduledDateItem>) : () -> String {
    override fun invoke(): String {
        return "Reorder execute: toSave = \n${toSave.mapToStringJoinByCommaNewLine(ScheduledDateItem::text)}"
    }

}
