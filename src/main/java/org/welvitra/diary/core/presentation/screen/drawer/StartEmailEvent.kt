/*
 * Serializable singleton DrawerEvent with no payload, so every send reuses one object.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import kotlinx.serialization.Serializable

@Serializable object StartEmailEvent: DrawerEvent()
