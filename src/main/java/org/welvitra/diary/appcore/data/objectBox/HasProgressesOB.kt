/*
 * Marks a stored model that keeps its progresses in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasProgressesOB<T : Entity> : BaseModelOB<T> {
    var progresses: String?
}
