/*
 * Marks a stored model with a non-null floating-point sort order.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasOrderOB<T : Entity> : BaseModelOB<T> {
    var order: Double
}
