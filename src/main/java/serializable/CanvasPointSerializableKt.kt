/*
 * Copies a canvas point's coordinates and pressure into its serializable form.
 */
package serializable

import entity.support.whiteboard.CanvasPoint

fun CanvasPoint.toSerializable() = CanvasPointSerializable(x, y, pressure)
