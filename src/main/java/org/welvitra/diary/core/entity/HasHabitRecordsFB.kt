/*
 * Requires models to expose habitRecords as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasHabitRecordsFB<T: Entity>: BaseModelFB<T> {
    var habitRecords: HashMap<String, Boolean?>
}
