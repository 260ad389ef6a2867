/*
 * Remote-model mixin with swatches stored as a single nullable String, not a map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasSwatchesFB<T: Entity>: BaseModelFB<T> {
    var swatches: String?
}
