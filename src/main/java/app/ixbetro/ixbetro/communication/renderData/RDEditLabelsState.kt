/*
 * Render-data snapshot of the label-editing screen: existing labels as detail items, chosen labels
 * as entities, search text, suggestions and outcome.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDEditLabelsState(
  val existingLabels: List<RDUIDetailItem>,
  val resultLabels: List<RDEntity>,
  val searchKey: String,
  val labelSuggestions: RDLabelSuggestions,
  
  val result: RDEditLabelsViewStateResult,
  
  val renderContent: Boolean,
  val finished: Boolean,
  val progressIndicatorShown: Boolean,
  val progressIndicatorVisibilityChanged: Boolean,
  val error: RDThrowable?
)
