/*
 * Holds one line as runs of Notus text inserts, empty by default.
 */
package component.backupAndRestore.foreignImport

import component.textBody.notus.NotusInsertOperation

data class JourneyTextLine(val text: List<NotusInsertOperation.Text> = listOf())
