package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

/**
 * A mutable String-keyed Boolean map whose entries callers can edit directly.
 */
interface HasTodosFB<T: Entity>: BaseModelFB<T> {
    var todos: HashMap<String, Boolean>
}
