/*
 * Data-less result requesting a new activity entry on the intro screen.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

object ToAddNewActivity : Result()
