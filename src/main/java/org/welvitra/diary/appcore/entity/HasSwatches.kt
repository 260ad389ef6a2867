/*
 * Requires a nullable, mutable Swatch on an Entity; HasCover builds on it.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.Swatch

interface HasSwatches: Entity {
    var swatches: Swatch?
}
