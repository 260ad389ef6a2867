/*
 * Singleton MediaPickerEvent with no data, and with no @Serializable annotation.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

object ReloadMediasEvent : MediaPickerEvent()
