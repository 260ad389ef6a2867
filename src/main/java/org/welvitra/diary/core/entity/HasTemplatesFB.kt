package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasTemplatesFB<T: Entity>: BaseModelFB<T>{
    /**
     * HashMap<String, Boolean?>, while HasSingleTemplateOB stores templates as one String.
     */
    var templates: HashMap<String, Boolean?>
}
