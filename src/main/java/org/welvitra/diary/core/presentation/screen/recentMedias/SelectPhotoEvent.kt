/*
 * Serializable event carrying a device photo id, as a RecentMediasEvent subtype.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import kotlinx.serialization.Serializable

@Serializable
class SelectPhotoEvent(val devicePhotoId: String): RecentMediasEvent()
