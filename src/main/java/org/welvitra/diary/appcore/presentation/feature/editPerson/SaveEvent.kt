package org.welvitra.diary.appcore.presentation.feature.editPerson

/**
 * Singleton event with no payload, so every use is the same object.
 */
object SaveEvent: EditPersonEvent()
