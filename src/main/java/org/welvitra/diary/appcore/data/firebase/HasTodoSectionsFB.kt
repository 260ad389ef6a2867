package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasTodoSectionsFB<T: Entity>: BaseModelFB<T> {
    var todoSections: HashMap<String, Boolean>
}
