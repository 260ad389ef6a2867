/*
 * Declares the Embedding entity model at schema number 4, not local-only.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Embedding

data object EmbeddingModel : EntityModel<Embedding>() {
    override val schema: Int = 4
}
