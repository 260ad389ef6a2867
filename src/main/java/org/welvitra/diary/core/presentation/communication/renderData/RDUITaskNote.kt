/*
 * Converts a UI task note into render data, branching on its three kinds. The two private kinds
 * also carry the underlying task note serialized to a string, and each kind maps its optional
 * swatch only when one is present.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TaskNote
import entity.support.ui.UITaskNote
import serializable.toSerializable

fun UITaskNote.toRD() : RDUITaskNote {
    // There is no else branch, so adding a UITaskNote kind breaks compilation here until it is
    // mapped.
    return when (this) {
        is UITaskNote.Private.Default -> RDUITaskNote.Private.Default(
            body = body.map { it.toRD() },
            medias = medias.map { it.toRDUIMedia() },
            taskNote = (original as TaskNote).toSerializable().stringify(),
            swatch = swatch?.toRD()
        )
        is UITaskNote.Private.Custom -> RDUITaskNote.Private.Custom(
            body = body.map { it.toRD() },
            medias = medias.map { it.toRDUIMedia() },
            taskNote = (original as TaskNote).toSerializable().stringify(),
            swatch = swatch?.toRD(),
            title = title,
            id = id
        )
        is UITaskNote.Note -> RDUITaskNote.Note(
            note = note.toRDUINote(),
            swatch = swatch?.toRD()
        )
    }
}
