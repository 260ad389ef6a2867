/*
 * Builds a log text for an unexpected Throwable, only when invoked.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class UnsupportedErrorLogMessage(private val e: Throwable): () -> String {
    override fun invoke() = getLogMessage()

    fun getLogMessage() = "EntryViewController, unsupported error: ${e}"
}
