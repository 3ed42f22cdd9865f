/*
 * Open base for this service's exceptions, forwarding an optional message and an optional cause to
 * ServiceException.
 */
package aws.sdk.kotlin.services.greengrassv2.model

import aws.smithy.kotlin.runtime.ServiceException

open class GreengrassV2Exception : ServiceException {
    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
