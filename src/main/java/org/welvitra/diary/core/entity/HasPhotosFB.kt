/*
 * Requires models to expose photos as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasPhotosFB<T: Entity>: BaseModelFB<T> {
    var photos: HashMap<String, Boolean?>
}
