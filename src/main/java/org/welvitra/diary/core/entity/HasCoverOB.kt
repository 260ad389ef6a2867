/*
 * Joins the OB swatch and photo contracts for one type parameter and adds nothing further.
 */
package org.welvitra.diary.core.entity

interface HasCoverOB<T: Entity>: HasSwatchesOB<T>, HasPhotosOB<T> {
}
