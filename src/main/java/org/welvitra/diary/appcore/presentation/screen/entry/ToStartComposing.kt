/*
 * Stateless singleton Result with no payload, shared by every emission of it.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

object ToStartComposing : Result()
