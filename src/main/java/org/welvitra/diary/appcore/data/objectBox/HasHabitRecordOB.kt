/*
 * Marks a stored model that keeps its habit records in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasHabitRecordOB<T : Entity> : BaseModelOB<T> {
    var habitRecords: String?
}
