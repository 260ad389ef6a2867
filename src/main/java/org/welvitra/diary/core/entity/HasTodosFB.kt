package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasTodosFB<T: Entity>: BaseModelFB<T>{
    var todos: HashMap<String, Boolean?>
}
