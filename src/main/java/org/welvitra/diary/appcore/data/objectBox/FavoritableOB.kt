/*
 * Adds a favorite flag to a base ObjectBox record that converts to entity T.
 */
package org.welvitra.diary.appcore.data.objectBox

interface FavoritableOB<T : org.welvitra.diary.core.entity.Entity> : BaseModelOB<T> {
    var favorite: Boolean
}
