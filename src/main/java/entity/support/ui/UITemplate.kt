/*
 * Pairs a Template with its entry count, resolved organizer items and entry body, passing the
 * template's title to the base.
 */
package entity.support.ui

import entity.Organizer
import entity.Template
import entity.support.UIItem
import entity.ui.UIBodyItem

data class UITemplate(
    override val entity: Template,
    val entriesCount: Int,
    val organizers: List<UIItem.Valid<Organizer>>,
    val entryBody: List<UIBodyItem>
) : UIEntity<Template>(entity, entity.title)
