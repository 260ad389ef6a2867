package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Activity

/**
 * Declares no members of its own; it is Repository narrowed to Activity.
 */
interface ActivityRepository: Repository<Activity> {
}
