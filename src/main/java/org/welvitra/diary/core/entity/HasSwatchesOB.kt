/*
 * OB model counterpart that holds swatches as a non-null string, unlike HasSwatchesFB.
 */
package org.welvitra.diary.core.entity

interface HasSwatchesOB<T: Entity>: BaseModelOB<T>{
    var swatches: String
}
