package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasTodoSectionsFB<T: Entity>: BaseModelFB<T>{
    /**
     * Mutable HashMap<String, Boolean?>; HasSingleTodoSectionOB holds this name as a String.
     */
    var todoSections: HashMap<String, Boolean?>
}
