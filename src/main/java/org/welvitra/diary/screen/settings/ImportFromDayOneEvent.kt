/*
 * Settings event with one Uri; as a data class, equal Uris mean equal events.
 */
package org.welvitra.diary.screen.settings

import android.net.Uri

data class ImportFromDayOneEvent(val data: Uri): SettingsEvent()
