/*
 * FB model variant of HasText, bound to an entity type T.
 */
package org.welvitra.diary.core.entity

interface HasTextFB<T: Entity>: BaseModelFB<T>{
    var text: String
}
