/*
 * Copies a GetInputRequest into RDGetInputRequest; the arguments are positional, so their order
 * matters.
 */
package presentation.communication.renderData

import component.GetInputRequest

fun GetInputRequest.toRD() = RDGetInputRequest(title, hint, defaultValue)
