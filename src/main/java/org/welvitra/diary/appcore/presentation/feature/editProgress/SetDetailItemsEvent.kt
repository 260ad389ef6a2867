/*
 * Event carrying a list of entities together with the EntityModel describing their type.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent<T : Entity>(val itemModel: EntityModel<out T>, val items: List<T>): EditProgressEvent()
