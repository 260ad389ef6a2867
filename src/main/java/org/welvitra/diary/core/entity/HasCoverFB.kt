/*
 * Joins the FB swatch and photo contracts for the same type parameter and adds nothing further.
 */
package org.welvitra.diary.core.entity

interface HasCoverFB<T: Entity>: HasSwatchesFB<T>, HasPhotosFB<T> {
}
