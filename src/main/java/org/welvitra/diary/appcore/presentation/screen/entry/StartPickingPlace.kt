/*
 * Singleton result; the composer reacts by calling openPlacePicker on the state.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

object StartPickingPlace: Result()
