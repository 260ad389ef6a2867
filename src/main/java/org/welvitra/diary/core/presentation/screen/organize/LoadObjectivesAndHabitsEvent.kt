/*
 * Serializable, data-free organize event singleton; as a plain object, its toString is not
 * generated.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable

@Serializable
object LoadObjectivesAndHabitsEvent: OrganizeEvent()
