package entity.support.ui

import entity.Aiding

/**
 * Wraps an Aiding directly, with no extra resolved fields.
 */
data class UIAiding(override val entity: Aiding): UIEntity<Aiding>(entity)
