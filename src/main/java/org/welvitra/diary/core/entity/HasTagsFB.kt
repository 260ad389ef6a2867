/*
 * FB model that holds tags as a mutable map from string keys to nullable Booleans.
 */
package org.welvitra.diary.core.entity

import java.util.HashMap

interface HasTagsFB<T: Entity>: BaseModelFB<T>{
    var tags: HashMap<String, Boolean?>
}
