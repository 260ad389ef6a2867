/*
 * Data-less result requesting that the challenge-accepted flag be flipped.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

object ToToggleChallenge: Result()
