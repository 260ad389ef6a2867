/*
 * Result with no payload, declared as an object so every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result

object ToStartComposing : Result()
