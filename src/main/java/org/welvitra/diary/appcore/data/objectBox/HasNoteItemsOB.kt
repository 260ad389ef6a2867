/*
 * Marks a stored model that keeps its note items in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasNoteItemsOB<T : Entity> : BaseModelOB<T> {
    var noteItems: String?
}
