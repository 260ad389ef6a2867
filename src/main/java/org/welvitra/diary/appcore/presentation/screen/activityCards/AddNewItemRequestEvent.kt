/*
 * Activity cards event requesting a new item for the given activity.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.entity.Activity

data class AddNewItemRequestEvent(val activity: Activity): ActivityCardsEvent()
