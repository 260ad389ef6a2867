/*
 * Combines the photo-id map and swatches into one cover capability.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasCoverFB<T : Entity> : HasPhotosFB<T>, HasSwatchesFB<T> {
}
