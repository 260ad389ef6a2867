/*
 * Converts a domain entity into a remote (FB) or local (OB) model, the caller choosing the
 * concrete target through the type parameter.
 */
package org.welvitra.diary.appcore.data.mapper

import org.welvitra.diary.appcore.data.firebase.BaseModelFB
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.core.entity.Entity

interface EntityMapper {
    fun <E: Entity, T : BaseModelFB<E>> toFB(entity: E): T
    fun <E: Entity, T : BaseModelOB<E>> toOB(entity: E): T
}
