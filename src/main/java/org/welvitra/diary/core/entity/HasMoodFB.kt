/*
 * Pairs a feels map of nullable booleans with a nullable integer mood on each model.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasMoodFB<T: Entity>: BaseModelFB<T> {
    var feels: HashMap<String, Boolean?>
    var mood: Int?
}
