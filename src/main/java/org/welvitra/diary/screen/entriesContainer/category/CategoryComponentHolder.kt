/*
 * Holds a CategoryComponent with its CategoryCoordinator and adds no behavior.
 */
package org.welvitra.diary.screen.entriesContainer.category

import org.welvitra.diary.base.architecture.ComponentHolder

class CategoryComponentHolder : ComponentHolder<CategoryCoordinator, CategoryComponent>() {}
