/*
 * Marks a stored model that keeps its entries in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasEntriesOB<T : Entity> : BaseModelOB<T> {
    var entries: String?
}
