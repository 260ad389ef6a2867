/*
 * Requires models to expose entries as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasEntriesFB<T: Entity>: BaseModelFB<T> {
    var entries: HashMap<String, Boolean?>
}
