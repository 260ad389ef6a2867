/*
 * Payload-free entry event declared as a class, so each request is a new instance.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

class TakePhotoEvent: EntryEvent()
