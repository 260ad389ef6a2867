/*
 * Remote-model mixin adding an optional mood number and a string-keyed boolean map of feels.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasMoodFB<T: Entity>: BaseModelFB<T> {
    var mood: Int?
    var feels: HashMap<String, Boolean>
}
