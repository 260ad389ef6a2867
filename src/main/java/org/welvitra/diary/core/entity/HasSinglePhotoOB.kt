/*
 * Marks an OB model as having a single photo; it adds nothing beyond HasPhotosOB.
 */
package org.welvitra.diary.core.entity

interface HasSinglePhotoOB<T: Entity>: HasPhotosOB<T>{
}
