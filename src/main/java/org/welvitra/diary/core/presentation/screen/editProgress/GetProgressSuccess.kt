/*
 * Carries the UIProgress loaded for the edit screen as a result.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.support.UIProgress

class GetProgressSuccess(val progress: UIProgress) : Result()
