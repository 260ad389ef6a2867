/*
 * Firebase model holding habit ids as keys of a Boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasHabitsFB<T : Entity> : BaseModelFB<T> {
    var habits: HashMap<String, Boolean>
}
