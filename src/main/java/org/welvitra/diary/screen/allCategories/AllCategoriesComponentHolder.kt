/*
 * Binds ComponentHolder's generic types to this screen's coordinator and component.
 */
package org.welvitra.diary.screen.allCategories

import org.welvitra.diary.base.architecture.ComponentHolder

class AllCategoriesComponentHolder : ComponentHolder<AllCategoriesCoordinator, AllCategoriesComponent>()
