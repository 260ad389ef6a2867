/*
 * Front-page event held as one shared object instance, carrying no data.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

object StartPickingEntriesModeEvent : FrontPageEvent()
