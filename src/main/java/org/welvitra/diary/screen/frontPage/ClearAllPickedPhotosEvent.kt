/*
 * Front-page event, carrying no data, for clearing all picked photos.
 */
package org.welvitra.diary.screen.frontPage

class ClearAllPickedPhotosEvent: FrontPageEvent()
