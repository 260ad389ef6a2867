/*
 * Result that FrontPageResultComposer maps to stopPickingEntries on the state.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.Result

class StopMultipleChoiceMode : Result()
