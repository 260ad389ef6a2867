/*
 * Event the coordinator fires when the picked-photos holder signals done.
 */
package org.welvitra.diary.screen.frontPage

class DoneWithRecentPhotosEvent: FrontPageEvent()
