/*
 * Specialises ComponentHolder for ProgressCoordinator and ProgressContentComponent, adding
 * nothing.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.ComponentHolder

class ProgressContentComponentHolder: ComponentHolder<ProgressCoordinator, ProgressContentComponent>()
