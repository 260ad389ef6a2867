package org.welvitra.diary.core.entity

/**
 * The same tag entity as entity.Tag.
 */
typealias Tag = entity.Tag
