/*
 * Firebase model holding entry ids as keys of a Boolean map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface HasEntriesFB<T : Entity> : BaseModelFB<T> {
    var entries: HashMap<String, Boolean>
}
