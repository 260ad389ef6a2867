/*
 * Marks a stored model with a non-null description string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasDescriptionOB<T : Entity> : BaseModelOB<T> {
    var description: String
}
