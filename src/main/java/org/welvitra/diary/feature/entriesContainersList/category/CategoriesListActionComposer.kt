/*
 * Category list action composer, taking all its behavior from the shared entries-containers base.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListActionComposer

class CategoriesListActionComposer : BaseEntriesContainersListActionComposer()
