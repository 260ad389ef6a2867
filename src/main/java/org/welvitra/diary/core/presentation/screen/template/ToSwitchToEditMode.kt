/*
 * Result object with no payload; one shared instance serves every emission.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.core.component.architecture.Result

object ToSwitchToEditMode : Result()
