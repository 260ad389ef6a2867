/*
 * Marks a stored model that keeps its habits in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasHabitsOB<T : Entity> : BaseModelOB<T> {
    var habits: String?
}
