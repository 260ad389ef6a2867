/*
 * OB model variant of HasText, with the same non-null text string.
 */
package org.welvitra.diary.core.entity

interface HasTextOB<T: Entity>: BaseModelOB<T>{
    var text: String
}
