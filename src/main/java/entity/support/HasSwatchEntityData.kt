/*
 * Gives entity data an optional, mutable Swatch value.
 */
package entity.support

import entity.Entity
import org.welvitra.diary.appcore.entity.support.Swatch

interface HasSwatchEntityData<out T: Entity>: EntityData<T> {
    var swatches: Swatch?
}
