/*
 * Marks a Firebase model whose stored item carries a favorite flag.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface FavoritableFB<T : Entity> : BaseModelFB<T> {
    var favorite: Boolean
}
