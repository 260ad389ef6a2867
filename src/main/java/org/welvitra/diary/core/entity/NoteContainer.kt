package org.welvitra.diary.core.entity

interface NoteContainer: Entity {
    /**
     * The note's id; null when there is none.
     */
    var note: String?
}
