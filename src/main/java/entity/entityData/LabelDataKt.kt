/*
 * Converts a Label back into LabelData, keeping the fields of its own variant and filling the
 * other variant's fields with the same empty values the LabelData factories use.
 */
package entity.entityData

import entity.Label
import entity.type

fun Label.toData(): LabelData {
    val type = this.type
    val dateCreated = this.metaData.dateCreated
    val title = this.title
    val areas = if (this is Label.Global) this.areas else listOf()
    val labels = if (this is Label.Global) this.labels else listOf()
    val swatch = this.swatch
    val archived = this.archived
    val parent = if (this is Label.Private) this.parent else null
    val order = if (this is Label.Private) this.order else 0.0
    val companions = if (this is Label.Private) this.companions else null
    val attachments = this.attachments
    val autoAddExclusions = this.autoAddExclusions
    val viewConfigs = this.viewConfigs

    // Arguments are positional, so they must follow the constructor's parameter order.
    return LabelData(
            type , dateCreated, title, areas, labels, swatch, archived, attachments, parent, companions, order, autoAddExclusions, viewConfigs
    )
}
