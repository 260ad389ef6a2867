/*
 * Remote-model mixin giving a model a non-null Int visibility value.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasVisibilityFB<T: Entity>: BaseModelFB<T> {
    var visibility: Int
}
