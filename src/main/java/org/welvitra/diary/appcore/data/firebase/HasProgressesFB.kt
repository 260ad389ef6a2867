/*
 * Remote-model mixin holding progresses as a string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasProgressesFB<T: Entity>: BaseModelFB<T> {
    var progresses: HashMap<String, Boolean>
}
