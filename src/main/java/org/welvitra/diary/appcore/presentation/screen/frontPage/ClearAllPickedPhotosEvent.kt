/*
 * Front-page event with no fields beyond its type.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

class ClearAllPickedPhotosEvent: FrontPageEvent()
