/*
 * Activity cards screen state: a flag marking the first-user guide as done, and a pending add-item
 * request that pairs an activity with its templates.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.Template

class ActivityCardsViewState(
        var doneGuideFirstUser: Boolean = false,
        var startAddNewItemWithTemplates: List<Template>? = null,
        var addNewItemRequestActivity: Activity? = null
): ViewState() {

    override fun reset() {
        // All three fields return to their defaults before the base reset runs.
        doneGuideFirstUser = false
        startAddNewItemWithTemplates = null
        addNewItemRequestActivity = null
        super.reset()
    }

    fun doneGuideFirstUser(): ActivityCardsViewState {
        doneGuideFirstUser = true
        return this
    }

    fun startAddNewItemWithTemplates(activity: Activity, templates: List<Template>): ActivityCardsViewState {
        // Templates and activity are set together so they stay paired.
        startAddNewItemWithTemplates = templates
        addNewItemRequestActivity = activity
        return this
    }
}
