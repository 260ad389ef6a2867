/*
 * Intro event carrying a new title for a progress item, addressed by type and id.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

data class UpdateProgressTitleEvent(
        val type: IntroViewState.ProgressType,
        val id: String,
        val title: String
) : IntroEvent()
