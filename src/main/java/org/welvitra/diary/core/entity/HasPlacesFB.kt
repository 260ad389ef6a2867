/*
 * Requires models to expose places as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasPlacesFB<T: Entity>: BaseModelFB<T> {
    var places: HashMap<String, Boolean?>
}
