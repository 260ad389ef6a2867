/*
 * Singleton person event that asks for the person's stored avatar to be loaded.
 */
package org.welvitra.diary.screen.entriesContainer.person

object LoadPhotoEvent : PersonEvent()
