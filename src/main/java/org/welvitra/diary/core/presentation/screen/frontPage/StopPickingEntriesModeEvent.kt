/*
 * Front-page event as a single object instance with no payload.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

object StopPickingEntriesModeEvent : FrontPageEvent()
