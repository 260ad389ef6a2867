/*
 * Builds a log line with the bundle's noteId when invoked; if the key is absent, the text shows
 * null.
 */
package org.welvitra.diary.screen.note

import android.os.Bundle

internal class InjectorLogMessage(
        private val bundle: Bundle): () -> String {

    override fun invoke(): String = buildMessage()

    fun buildMessage(): String = "NoteViewController getInjector: noteId = ${bundle.getString("noteId")}"

}
