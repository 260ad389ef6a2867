/*
 * Maps a UI mood-and-feels value to render data, converting the mood and each feel in order.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

fun UIMoodAndFeels.toRD() = RDUIMoodAndFeels(
  mood = mood.toRD(),
  feels = feels.map { it.toRDUIItem() }
)
