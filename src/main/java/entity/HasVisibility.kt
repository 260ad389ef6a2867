/*
 * Requires entities to expose a non-null Visibility value.
 */
package entity

import org.welvitra.diary.appcore.entity.support.Visibility

interface HasVisibility: Entity {
    val visibility: Visibility
}
