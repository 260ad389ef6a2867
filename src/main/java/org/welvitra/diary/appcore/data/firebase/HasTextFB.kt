/*
 * Remote-model mixin requiring a non-null, mutable text String on the model.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasTextFB<T: Entity>: BaseModelFB<T> {
    var text: String
}
