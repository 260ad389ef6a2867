/*
 * Pairs a Template with an entry count, but UIEntity receives only the entity.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.Template

data class UITemplate(
        override val entity: Template,
        val entriesCount: Int
) : UIEntity<Template>(entity)
