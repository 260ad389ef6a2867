/*
 * Requires models to expose people as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasPeopleFB<T: Entity>: BaseModelFB<T> {
    var people: HashMap<String, Boolean?>
}
