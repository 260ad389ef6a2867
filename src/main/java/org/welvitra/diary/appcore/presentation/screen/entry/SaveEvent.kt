/*
 * Payload-free singleton entry event; one shared instance serves every save request.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

object SaveEvent: EntryEvent()
