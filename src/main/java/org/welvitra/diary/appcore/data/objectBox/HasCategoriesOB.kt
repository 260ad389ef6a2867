/*
 * Marks a stored model that keeps its categories in one nullable string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasCategoriesOB<T : Entity> : BaseModelOB<T> {
    var categories: String?
}
