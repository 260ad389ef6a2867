/*
 * Keeps visibility as a plain Int, which the entity helper turns back into Visibility.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasVisibilityOB<T : Entity> : BaseModelOB<T> {
    var visibility: Int
}
