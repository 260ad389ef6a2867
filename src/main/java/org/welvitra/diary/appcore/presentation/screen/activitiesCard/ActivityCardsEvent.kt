/*
 * Base type for the events of the activity cards screen.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

import org.welvitra.diary.appcore.architecture.Event

open class ActivityCardsEvent: Event()
