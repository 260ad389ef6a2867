/*
 * Remote-model mixin giving a model a mutable, non-null Double order value.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasOrderFB<T: Entity>: BaseModelFB<T> {
    var order: Double
}
