/*
 * Specializes InjectorHolder with the widget configuration coordinator and injector types; its
 * behaviour comes from that base class.
 */
package org.welvitra.diary.screen.widgets

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigCoordinator

class EntriesContainerWidgetConfigInjectorHolder: InjectorHolder<EntriesContainerWidgetConfigCoordinator, EntriesContainerWidgetConfigInjector>()
