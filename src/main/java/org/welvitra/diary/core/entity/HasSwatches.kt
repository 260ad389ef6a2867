/*
 * Lets an entity hold its swatches as a Swatch object, or null.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.Swatch

interface HasSwatches: Entity {
    var swatches: Swatch?
}
