/*
 * Declares the repository contract for Note entities by combining eight generic repository
 * interfaces, each bound to Note, without adding any members of its own.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.CategoriesContainerRepository
import org.welvitra.diary.appcore.data.repository.base.HasActivityRepository
import org.welvitra.diary.appcore.data.repository.base.HasPhotoRepository
import org.welvitra.diary.appcore.data.repository.base.HasProgressRepository
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.data.repository.base.PeopleContainerRepository
import org.welvitra.diary.appcore.data.repository.base.TagsContainerRepository
import org.welvitra.diary.appcore.entity.Note

/**
 * An implementation must satisfy all eight contracts at once, and the shared type argument binds
 * each of them to Note; NoteRepositoryImpl overrides helper and model, which come from these
 * supertypes.
 */
interface NoteRepository : CategoriesContainerRepository<Note>, HasActivityRepository<Note>,
        HasPhotoRepository<Note>, HasProgressRepository<Note>, HasSwatchesRepository<Note>,
        NewRepository<Note>, PeopleContainerRepository<Note>, TagsContainerRepository<Note>
