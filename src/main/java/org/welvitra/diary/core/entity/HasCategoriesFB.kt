/*
 * Requires models to expose categories as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasCategoriesFB<T: Entity>: BaseModelFB<T> {
    var categories: HashMap<String, Boolean?>
}
