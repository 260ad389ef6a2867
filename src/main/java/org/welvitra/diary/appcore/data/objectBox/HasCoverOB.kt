/*
 * Joins the photo and swatch string fields for stored models that carry both.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.core.entity.Entity

interface HasCoverOB<T : Entity> : HasPhotosOB<T>, HasSwatchesOB<T>
