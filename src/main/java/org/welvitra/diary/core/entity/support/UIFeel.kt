/*
 * Wraps a Feel for display with no extra derived data.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.feel.Feel

data class UIFeel(
        override val entity: Feel
) : UIEntity<Feel>(entity)
