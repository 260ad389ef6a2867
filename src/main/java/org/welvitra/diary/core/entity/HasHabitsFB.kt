/*
 * Requires models to expose habits as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasHabitsFB<T: Entity>: BaseModelFB<T> {
    var habits: HashMap<String, Boolean?>
}
