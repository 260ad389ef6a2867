/*
 * Supplies a fixed log text for applying a template.
 */
package org.welvitra.diary.screen.entriesCollection.entry

object ApplyTemplateLogMessage: () -> String {
    override fun invoke() = getLogMessage()

    fun getLogMessage() = "EntryViewController setupViews: apply template"
}
