/*
 * Serializable singleton event with no fields, in the same hierarchy as LoadEvent.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: KeyPlannerItemManagerEvent()
