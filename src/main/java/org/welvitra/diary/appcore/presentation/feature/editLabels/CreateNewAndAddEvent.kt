/*
 * Event to create a new titled item from model and add it as a label.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

data class CreateNewAndAddEvent(val model: EntityModel<Entity>, val title: String): EditLabelsEvent()
