/*
 * Requires entities to expose notes as a list of NoteSnapshot values.
 */
package entity

import entity.support.objective.NoteSnapshot

interface HasNoteSnapshots: Entity {
    val notes: List<NoteSnapshot>
}
