/*
 * Render-data variants for how a past, unfinished scheduled item is resolved; four are stateless
 * singletons, compared by identity.
 */
package presentation.communication.renderData

public sealed class RDPastUnfinishedScheduledItemResolution {

	public object None : RDPastUnfinishedScheduledItemResolution()
	public object MarkAsDone : RDPastUnfinishedScheduledItemResolution()

	/**
	 * Duplicate and Move are the only variants that hold data: a target date.
	 */
	public data class Duplicate(
		val date: RDDateTimeDate,
	) : RDPastUnfinishedScheduledItemResolution()

	public object SpanToUntilDone : RDPastUnfinishedScheduledItemResolution()
	public object ExtendToToday : RDPastUnfinishedScheduledItemResolution()

	public data class Move(
		val date: RDDateTimeDate,
	) : RDPastUnfinishedScheduledItemResolution()
}
