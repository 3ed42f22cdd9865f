// Stand-in for the runtime package that the imports name: only the members this library calls.
package aws.smithy.kotlin.runtime.operation

/**
 * This stub carries no attributes, unlike the runtime context.
 */
class ExecutionContext
