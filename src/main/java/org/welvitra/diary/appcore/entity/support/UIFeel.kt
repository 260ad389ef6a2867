/*
 * Wraps a Feel for UIEntity, with no extra display fields.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.feel.Feel

data class UIFeel(override val entity: Feel) : UIEntity<Feel>(entity)
