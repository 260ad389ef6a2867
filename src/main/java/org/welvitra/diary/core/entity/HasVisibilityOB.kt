/*
 * OB model that stores visibility as a plain Int, matching HasVisibilityFB.
 */
package org.welvitra.diary.core.entity

interface HasVisibilityOB<T: Entity>: BaseModelOB<T>{
    var visibility: Int
}
