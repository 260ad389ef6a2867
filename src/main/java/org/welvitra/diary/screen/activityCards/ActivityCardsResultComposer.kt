/*
 * Hands the view state to BaseResultComposer and adds no handling.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.base.architecture.BaseResultComposer

class ActivityCardsResultComposer(viewState: ActivityCardsViewState): BaseResultComposer<ActivityCardsViewState>(viewState)
