/*
 * Stores the mood as a nullable integer code and the feelings as a nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasMoodOB<T : Entity> : BaseModelOB<T> {
    var mood : Int?
    var feels : String?
}
