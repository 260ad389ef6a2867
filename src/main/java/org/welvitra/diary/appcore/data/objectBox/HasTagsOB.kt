/*
 * Marks a stored model that keeps its tags in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasTagsOB<T : Entity> : BaseModelOB<T> {
    var tags: String?
}
