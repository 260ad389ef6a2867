/*
 * Flips a note's archived flag in place when invoked on it.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

object ArchiveToggleLambda : (Note) -> Unit {
    override fun invoke(note: Note) {
        note.archived = !note.archived
    }
}
