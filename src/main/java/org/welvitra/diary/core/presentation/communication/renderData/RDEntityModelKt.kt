/*
 * Wraps the model's getModelType result in RDEntityModel, the form RDEntity carries.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getModelType

fun EntityModel<*>.toRD(): RDEntityModel {
    return RDEntityModel(getModelType())
}
