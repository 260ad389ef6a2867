/*
 * Combines the swatch and photo repository contracts for any item type that implements HasCover.
 */
package org.welvitra.diary.data.repository

import org.welvitra.diary.screen.base.HasCover

interface HasCoverRepository<T: HasCover> : HasSwatchesRepository<T>, PhotosContainerRepository<T>
