package org.welvitra.diary.core.component.architecture

import entity.Entity
import entity.support.EntityData
import entity.support.ui.UIEntity

/**
 * A successful load carries the stored data and its UI form, both typed to T.
 */
interface LoadEntitySuccess<T : Entity>: UseCaseResult {
    val data: EntityData<T>
    val ui: UIEntity<T>
}
