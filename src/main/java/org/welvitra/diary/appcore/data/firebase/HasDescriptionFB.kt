/*
 * Firebase model with a plain, never-decrypted description string.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasDescriptionFB<T : Entity> : BaseModelFB<T> {
    var description: String
}
