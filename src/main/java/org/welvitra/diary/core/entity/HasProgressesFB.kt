/*
 * Requires models to expose progresses as a map from string keys to nullable booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasProgressesFB<T: Entity>: BaseModelFB<T>{
    var progresses: HashMap<String, Boolean?>
}
