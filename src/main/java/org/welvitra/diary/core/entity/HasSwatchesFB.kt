/*
 * FB model counterpart that holds swatches as a nullable string instead of a Swatch.
 */
package org.welvitra.diary.core.entity

interface HasSwatchesFB<T: Entity>: BaseModelFB<T>{
    var swatches: String?
}
