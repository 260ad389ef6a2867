/*
 * Wraps a Feel for display and passes its title up to UIEntity.
 */
package entity.support.ui

import entity.Feel
import org.welvitra.diary.core.data.Repositories

data class UIFeel(override val entity: Feel): UIEntity<Feel>(entity, entity.title)

/**
 * The result depends only on the receiver.
 */
suspend fun Feel.toUIFeel(repositories: Repositories, detailed: Boolean = true): UIFeel {
    return UIFeel(this)
}
