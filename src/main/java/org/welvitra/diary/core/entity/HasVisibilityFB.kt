/*
 * FB model that stores visibility as an Int rather than a Visibility.
 */
package org.welvitra.diary.core.entity

interface HasVisibilityFB<T: Entity>: BaseModelFB<T>{
    var visibility: Int
}
