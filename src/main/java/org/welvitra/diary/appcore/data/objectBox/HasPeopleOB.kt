/*
 * Marks a stored model that keeps its people in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasPeopleOB<T : Entity> : BaseModelOB<T> {
    var people: String?
}
