/*
 * Keeps the widget-config coordinator together with its Dagger component through the generic
 * ComponentHolder.
 */
package org.welvitra.diary.screen.widgets

import org.welvitra.diary.base.architecture.ComponentHolder

class EntriesContainerWidgetConfigComponentHolder: ComponentHolder<EntriesContainerWidgetConfigCoordinator, EntriesContainerWidgetConfigComponent>()
