/*
 * Remote-model mixin holding templates as a string-keyed boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasTemplatesFB<T: Entity>: BaseModelFB<T> {
    var templates: HashMap<String, Boolean>
}
