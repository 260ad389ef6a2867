/*
 * Requires models to expose notes as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasNotesFB<T: Entity>: BaseModelFB<T> {
    var notes: HashMap<String, Boolean?>
}
