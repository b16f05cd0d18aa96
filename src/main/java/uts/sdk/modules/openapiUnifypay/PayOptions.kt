/*
 * Holds the callbacks and inputs for one payment call. Success, complete and fail must be
 * supplied. Channel and data default to null, which pay rejects as a parameter error.
 */
package uts.sdk.modules.openapiUnifypay

import io.dcloud.uts.UTSObject

open class PayOptions(
    success: () -> Unit,
    complete: () -> Unit,
    fail: (resultInfo: String, resultCode: String) -> Unit,
    channel: String? = null,
    data: String? = null
) : UTSObject() {
    public open var success: () -> Unit = success;
    public open var complete: () -> Unit = complete;
    public open var fail: (resultInfo: String, resultCode: String) -> Unit = fail;
    public open var channel: String? = channel;
    public open var data: String? = data;
}
