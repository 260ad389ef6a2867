/*
 * Gives an entity a Visibility value, which the FB and OB models store as an Int.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.Visibility

interface HasVisibility: Entity {
    var visibility: Visibility
}
