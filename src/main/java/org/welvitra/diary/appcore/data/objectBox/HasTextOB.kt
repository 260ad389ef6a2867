/*
 * Marks a stored model with a non-null text string.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasTextOB<T : Entity> : BaseModelOB<T> {
    var text: String
}
