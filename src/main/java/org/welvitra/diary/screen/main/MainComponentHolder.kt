package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.ComponentHolder

/**
 * Pairs MainCoordinator with MainComponent in the shared holder type.
 */
class MainComponentHolder : ComponentHolder<MainCoordinator, MainComponent>()
