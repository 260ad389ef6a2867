/*
 * Template event that carries the DetailItem lists to add and to remove, built by
 * TemplateStringsHelper from a UI event's params.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.core.entity.DetailItem

data class OrganizeEvent(val toAdd: List<DetailItem>, val toRemove: List<DetailItem>): TemplateEvent()
