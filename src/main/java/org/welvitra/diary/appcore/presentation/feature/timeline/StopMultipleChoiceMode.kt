/*
 * A Result with no fields, so it carries no data.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.Result

class StopMultipleChoiceMode : Result()
