/*
 * A Result subclass with no fields, and as a plain class its instances compare by identity.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.component.architecture.Result

class ToStopPickingRecentPhoto : Result()
