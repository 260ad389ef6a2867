/*
 * Remote-model mixin holding people as a string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasPeopleFB<T: Entity>: BaseModelFB<T> {
    var people: HashMap<String, Boolean>
}
