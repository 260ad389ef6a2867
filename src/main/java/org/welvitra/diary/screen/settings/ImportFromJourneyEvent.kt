/*
 * Settings event holding a single Uri; equality and hashing follow that Uri.
 */
package org.welvitra.diary.screen.settings

import android.net.Uri

data class ImportFromJourneyEvent(val data: Uri): SettingsEvent()
