/*
 * Supplies a fixed log text for rendering entry content.
 */
package org.welvitra.diary.screen.entriesCollection.entry

object RenderContentLogMessage: () -> String {
    override fun invoke() = getLogMessage()

    fun getLogMessage() = "EntryViewController renderEntryContent: "
}
