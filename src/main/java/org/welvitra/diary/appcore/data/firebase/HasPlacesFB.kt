/*
 * Remote-model mixin holding places as a string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasPlacesFB<T: Entity>: BaseModelFB<T> {
    var places: HashMap<String, Boolean>
}
