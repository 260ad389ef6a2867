/*
 * Gives an entity a visibility value that can be read and replaced.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.Visibility

interface HasVisibility: Entity {
    var visibility: Visibility


}
