/*
 * Concrete Tag repository that supplies only a helper and Tag's Java class; inherited interface
 * defaults provide everything else.
 */
package org.welvitra.diary.data.repository.entriesContainer.tag

import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Tag

class TagRepositoryImpl(override val helper: RepositoryHelper) : TagRepository {
    override val clazz = Tag::class.java
}
