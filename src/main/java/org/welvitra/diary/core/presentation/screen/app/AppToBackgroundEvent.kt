/*
 * This event is answered by AppEventComposer with the AppJustToBackground result.
 */
package org.welvitra.diary.core.presentation.screen.app

object AppToBackgroundEvent: AppEvent()
