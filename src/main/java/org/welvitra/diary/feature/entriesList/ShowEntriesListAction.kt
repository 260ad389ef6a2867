/*
 * Action to show the list, with a flag for whether the user is premium.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Action

class ShowEntriesListAction(val premiumUser: Boolean) : Action()
