/*
 * Remote-model mixin holding linked notes as a string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasNotesFB<T: Entity>: BaseModelFB<T> {
    var notes: HashMap<String, Boolean>
}
