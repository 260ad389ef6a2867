/*
 * Adds a nullable, mutable cover string to swatch-bearing entity data.
 */
package entity.support

import entity.Entity

interface HasCoverEntityData<out T: Entity>: HasSwatchEntityData<T> {
    var cover: String?
}
