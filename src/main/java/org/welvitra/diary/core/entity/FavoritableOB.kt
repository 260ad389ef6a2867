/*
 * Adds a mutable favorite flag to BaseModelOB types parameterized by entity FB.
 */
package org.welvitra.diary.core.entity

interface FavoritableOB <FB: Entity> : BaseModelOB<FB> {
    var favorite: Boolean
}
