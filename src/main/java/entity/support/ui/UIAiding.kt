package entity.support.ui

import entity.Aiding
import org.welvitra.diary.core.data.Repositories

/**
 * Wraps an Aiding directly, with no extra resolved fields.
 */
data class UIAiding(override val entity: Aiding): UIEntity<Aiding>(entity)

/**
 * Nothing is resolved for an aiding, detailed or not.
 */
fun Aiding.toUIAiding(repositories: Repositories, detailed: Boolean = false): UIAiding = UIAiding(this)
