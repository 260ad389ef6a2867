/*
 * Marks a stored model that keeps its templates in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasTemplatesOB<T : Entity> : BaseModelOB<T> {
    var templates: String?
}
