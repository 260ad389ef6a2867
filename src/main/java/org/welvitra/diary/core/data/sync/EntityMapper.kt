/*
 * Converts an entity into a model of either the BaseModelFB or BaseModelOB family, each typed on
 * that same entity.
 */
package org.welvitra.diary.core.data.sync

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.BaseModelOB

interface EntityMapper {

    fun <E : Entity, T : BaseModelFB<E>> toFB(entity: E): T

    fun <E : Entity, T : BaseModelOB<E>> toOB(entity: E): T
}
