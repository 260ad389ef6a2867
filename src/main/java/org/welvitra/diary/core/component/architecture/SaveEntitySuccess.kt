package org.welvitra.diary.core.component.architecture

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

/**
 * Same payload as a load success, plus doneEditing to tell whether editing has ended.
 */
interface SaveEntitySuccess<T: Entity>: UseCaseResult {
    val data: EntityData<T>
    val ui: UIEntity<T>
    val doneEditing: Boolean
}
