/*
 * Flips a note's pinned flag in place when invoked on it.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

object PinToggleLambda : (Note) -> Unit {
    override fun invoke(note: Note) {
        note.pinned = !note.pinned
    }
}
