/*
 * Editable fields of an archivable label entity: lists of area and tag strings.
 */
package entity.support

import entity.DetailItem

interface LabelEntityData<out T: DetailItem>: OrganizerEntityData<T>, ArchivableEntityData<T> {
    var areas: List<String>
    var tags: List<String>
}
