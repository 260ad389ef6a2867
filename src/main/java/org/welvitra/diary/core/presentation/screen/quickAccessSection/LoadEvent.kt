/*
 * Serializable event that asks the quick access section to reload its data.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import kotlinx.serialization.Serializable

@Serializable
object LoadEvent: QuickAccessSectionEvent()
