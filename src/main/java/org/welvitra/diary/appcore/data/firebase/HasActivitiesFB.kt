/*
 * Firebase model holding activity ids as keys of a Boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasActivitiesFB<T : Entity> : BaseModelFB<T> {
    var activities: HashMap<String, Boolean>
}
