/*
 * Remote-model mixin holding photos as a string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasPhotosFB<T: Entity>: BaseModelFB<T> {
    var photos: HashMap<String, Boolean>
}
