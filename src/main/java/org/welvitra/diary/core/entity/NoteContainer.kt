package org.welvitra.diary.core.entity

interface NoteContainer: Entity {
    /**
     * A non-null String, so a container with no note still holds some string value.
     */
    var note: String
}
