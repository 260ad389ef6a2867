/*
 * Gives an OB model for entity T a mutable, non-null places string.
 */
package org.welvitra.diary.core.entity

interface HasSinglePlaceOB<T: Entity>: BaseModelOB<T>{
    var places: String
}
