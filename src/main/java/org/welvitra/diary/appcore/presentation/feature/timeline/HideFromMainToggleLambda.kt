/*
 * Flips a note's visibility between HiddenFromMain and NoRestriction, and any visibility already
 * hidden from main becomes NoRestriction.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.Visibility

object HideFromMainToggleLambda : (Note) -> Unit {
    override fun invoke(note: Note) {
        note.visibility = if (note.visibility.hiddenFromMain) Visibility.NoRestriction else Visibility.HiddenFromMain
    }
}
