/*
 * Marks a stored model that keeps its notes in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasNotesOB<T : Entity> : BaseModelOB<T> {
    var notes: String?
}
