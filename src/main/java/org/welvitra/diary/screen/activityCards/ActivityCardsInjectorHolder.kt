/*
 * Holds the activity cards component and its coordinator for the fragment's base class.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsCoordinator

class ActivityCardsInjectorHolder: InjectorHolder<ActivityCardsCoordinator, ActivityCardsInjector>()
