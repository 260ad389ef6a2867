/*
 * Builds a log text that embeds the string form of the given UninitializedPropertyAccessException,
 * only when invoked.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import kotlin.UninitializedPropertyAccessException

class SaveStateErrorLogMessage(private val e: UninitializedPropertyAccessException): () -> String {
    override fun invoke() = getLogMessage()

    fun getLogMessage() = "EntryViewController onSaveInstanceState: $e"
}
