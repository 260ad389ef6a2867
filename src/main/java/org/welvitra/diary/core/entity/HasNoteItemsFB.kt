/*
 * Requires models to expose noteItems as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasNoteItemsFB<T: Entity>: BaseModelFB<T> {
    var noteItems: HashMap<String, Boolean?>
}
