/*
 * Lets an entity carry a read-only list of note items as strings.
 */
package org.welvitra.diary.core.entity

interface NoteItemsContainer: Entity {
    var noteItems: List<String>
}
