package org.welvitra.diary.core.entity

/**
 * Implemented by an entity so it can store comments
 */
interface Commentable: Entity
