/*
 * Remote-model mixin exposing note items as a mutable string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasNoteItemsFB<T: Entity>: BaseModelFB<T> {
    var noteItems: HashMap<String, Boolean>
}
