/*
 * Requires each model of type T to expose activities as a map from string keys to nullable
 * booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasActivitiesFB<T: Entity>: BaseModelFB<T> {
    var activities: HashMap<String, Boolean?>
}
