/*
 * Result composer for this screen; it hands its view state to BaseResultComposer and adds no
 * behaviour.
 */
package org.welvitra.diary.screen.allActivities

import org.welvitra.diary.base.architecture.BaseResultComposer

class AllActivitiesResultComposer(viewState: AllActivitiesViewState)
    : BaseResultComposer<AllActivitiesViewState>(viewState)
