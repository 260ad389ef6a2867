/*
 * Single shared success result, emitted once all titles are created.
 */
package org.welvitra.diary.screen.activityCards

import org.welvitra.diary.base.architecture.Result

object NewActivitiesFromTitlesSuccess: Result()
