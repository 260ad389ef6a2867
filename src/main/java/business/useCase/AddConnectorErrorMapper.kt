/*
 * Maps any Throwable to an AddConnector.Error built from that throwable.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AddConnector

private object AddConnectorErrorMapper :
    (Throwable) -> AddConnector.Error {
    override fun invoke(source: Throwable) =
            AddConnector.Error(source)
}
