/*
 * Adds a mutable favorite flag to BaseModelFB types over entity T.
 */
package org.welvitra.diary.core.entity

interface FavoritableFB <T: Entity> : BaseModelFB<T> {
    var favorite: Boolean
}
