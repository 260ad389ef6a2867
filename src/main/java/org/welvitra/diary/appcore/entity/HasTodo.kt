package org.welvitra.diary.appcore.entity

/**
 * Marker interface that adds no members beyond Entity.
 */
interface HasTodo: Entity {


}
