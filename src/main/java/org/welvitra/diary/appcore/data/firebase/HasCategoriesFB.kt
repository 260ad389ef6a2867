/*
 * Firebase model holding category ids as keys of a Boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasCategoriesFB<T : Entity> : BaseModelFB<T> {
    var categories: HashMap<String, Boolean>
}
