/*
 * Copies a domain private-note identifier into render data field for field, keeping a null note.
 */
@file:JvmName("RDTaskPrivateNoteIdentifierKt")

package presentation.communication.renderData

import entity.support.TaskPrivateNoteIdentifier

fun TaskPrivateNoteIdentifier.toRD(): RDTaskPrivateNoteIdentifier {
    return RDTaskPrivateNoteIdentifier(task = task, note = note)
}
