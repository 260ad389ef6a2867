/*
 * Marks a stored model that keeps its activities in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasActivitiesOB<T : Entity> : BaseModelOB<T> {
    var activities: String?
}
