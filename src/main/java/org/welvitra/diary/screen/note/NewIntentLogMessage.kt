/*
 * Supplies a fixed onNewIntent log message as a no-argument function.
 */
package org.welvitra.diary.screen.note

object NewIntentLogMessage : () -> String {
    override fun invoke(): String = getLogMessage()
    fun getLogMessage() = "NoteViewController onNewIntent: "
}
