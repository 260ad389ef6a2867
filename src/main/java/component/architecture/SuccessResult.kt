package component.architecture

/**
 * This should be used for result type that does not carry any data
 */
interface SuccessResult : UseCaseResult
