/*
 * Pairs a Template with a count of its entries and its detail items, passing the template on to
 * UIEntity.
 */
package org.welvitra.diary.core.entity.support

import entity.support.UIItem
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Template

data class UITemplate(
        override val entity: Template,
        val entriesCount: Int,
        val detailItems: List<UIItem<DetailItem>>
): UIEntity<Template>(entity)
