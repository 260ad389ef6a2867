package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.Entity

/**
 * Marker interface that adds no members beyond Entity.
 */
interface HasTodo: Entity {


}
