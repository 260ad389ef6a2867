/*
 * Joins the photo and swatch repository contracts for items with a cover.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.core.entity.HasCover

interface HasCoverRepository<T: HasCover>: HasPhotoRepository<T>, HasSwatchesRepository<T>
