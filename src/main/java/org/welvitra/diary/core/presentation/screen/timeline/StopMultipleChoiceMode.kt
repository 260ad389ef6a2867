/*
 * Architecture result with no data that stops multiple-choice mode; as a plain class, its
 * instances compare by identity.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.architecture.Result

class StopMultipleChoiceMode : Result()
