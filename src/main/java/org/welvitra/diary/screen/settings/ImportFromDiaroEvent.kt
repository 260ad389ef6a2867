/*
 * Settings event wrapping one Uri, compared by value like the other import events.
 */
package org.welvitra.diary.screen.settings

import android.net.Uri

data class ImportFromDiaroEvent(val data: Uri): SettingsEvent()
