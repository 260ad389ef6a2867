/*
 * Template event pairing an EntityModel with its items; covariant T lets events over narrower
 * DetailItem subtypes pass where wider ones are expected.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent<out T: DetailItem>(val model: EntityModel<out T>, val items: List<T>): TemplateEvent()
