/*
 * Result that carries the note items loaded for the widget's note.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.component.architecture.Result

data class GotNoteItems(
        val noteItems: List<NoteItem>
): Result()
