/*
 * Joins entity data with HasTitle and requires a mutable, non-null title.
 */
package entity.support

import entity.Entity
import entity.HasTitle

interface HasTitleEntityData<out T: Entity>: EntityData<T>, HasTitle {
    override var title: String
}
