/*
 * Builds a render snapshot by converting the info and the completion separately. An unsupported
 * info kind throws.
 */
@file:JvmName("RDUIKPISnapshotKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIKPISnapshot

fun UIKPISnapshot.toRD(): RDUIKPISnapshot = RDUIKPISnapshot(this.info.toRD(), this.completion.toRD())
