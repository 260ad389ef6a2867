package entity.ui

import component.schedule.EndPolicy
import component.schedule.RepeatSchedule
import org.welvitra.diary.core.data.Repositories
import ui.UIRepeatException
import ui.toUI

/**
 * A RepeatSchedule as shown: its repeats and exceptions resolved through the repositories.
 */
data class UIRepeatSchedule(
    val repeats: List<UIRepeat>,
    val exceptions: List<UIRepeatException>,
    val endPolicy: EndPolicy
)

suspend fun RepeatSchedule.toUI(repositories: Repositories): UIRepeatSchedule = UIRepeatSchedule(
    repeats = repeats.map { it.toUI(repositories) },
    exceptions = exclusions.map { it.toUI(repositories) },
    endPolicy = endPolicy
)
