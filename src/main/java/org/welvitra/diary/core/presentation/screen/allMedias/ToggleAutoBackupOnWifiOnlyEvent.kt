/*
 * Single-instance all-medias event with no fields, so every dispatch shares one object.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

object ToggleAutoBackupOnWifiOnlyEvent : AllMediasEvent()
