/*
 * Serializable RecentMediasEvent carrying one device photo id; plain class, so equality is by
 * reference.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import kotlinx.serialization.Serializable

@Serializable
class DeselectPhotoEvent(val devicePhotoId: String)  : RecentMediasEvent()
