/*
 * Requires entities to expose an optional Swatch, which may be null.
 */
package entity

import org.welvitra.diary.appcore.entity.support.Swatch

interface HasSwatch: Entity {
    val swatch: Swatch?
}
