/*
 * Domain event that carries the id of the parent whose embeddings changed.
 */
package org.welvitra.diary.core.component

data class EmbeddingsChangedForParent(
        val parentId: String
) : DomainEvent()
