package org.welvitra.diary.appcore.entity.support

/**
 * A typed reference to one entity (model + id) is entity.support.Item.
 */
typealias Item<T> = entity.support.Item<T>
