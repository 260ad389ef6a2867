/*
 * Remote-model mixin holding tags as a string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasTagsFB<T: Entity>: BaseModelFB<T> {
    var tags: HashMap<String, Boolean>
}
