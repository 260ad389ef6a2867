/*
 * Architecture result that starts multiple-choice mode, carrying the selected entry string.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.architecture.Result

class StartMultipleChoiceMode (val selectedEntry: String): Result()
