/*
 * Marks a Firebase model whose stored item carries an archived flag.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.core.entity.Entity

interface ArchivableFB<T : Entity> : BaseModelFB<T> {
    var archived: Boolean
}
