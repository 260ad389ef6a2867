/*
 * Keeps the all-templates coordinator and its component through the shared ComponentHolder base.
 */
package org.welvitra.diary.screen.allTemplates

import org.welvitra.diary.base.architecture.ComponentHolder

class AllTemplatesComponentHolder : ComponentHolder<AllTemplatesCoordinator, AllTemplatesComponent>()
