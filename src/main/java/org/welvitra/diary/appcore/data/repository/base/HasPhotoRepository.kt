/*
 * Marks a NewRepository whose items implement HasPhoto, adding no members of its own.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.core.entity.HasPhoto

interface HasPhotoRepository <T: HasPhoto> : NewRepository<T> {

}
