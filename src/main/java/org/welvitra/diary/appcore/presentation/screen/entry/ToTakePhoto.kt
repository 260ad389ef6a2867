/*
 * Result with no payload, but as a plain class each construction is a distinct instance.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

class ToTakePhoto : Result()
