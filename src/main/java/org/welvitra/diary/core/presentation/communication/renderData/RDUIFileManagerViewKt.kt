/*
 * Copies each UIFileManagerView field, converting nested values with toRD; a null root, filter or
 * range stays null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIFileManagerView

fun UIFileManagerView.toRD (): RDUIFileManagerView = RDUIFileManagerView(id, root?.toRD(), filter?.toRD(), sort.toRD(), archiveFilter.toRD(), extensions, jsonString, range?.toRD())
