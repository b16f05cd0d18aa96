/*
 * Receives the plugin's payment result and routes it to the stored PayOptions. Result code 0000
 * calls success, and any other code calls fail with the info and code.
 */
package uts.sdk.modules.openapiUnifypay

import com.chinaums.pppay.unify.UnifyPayListener

import io.dcloud.uts.console

open class Listener(options: PayOptions): UnifyPayListener {
    public open var payOptions: PayOptions = options

    override fun onResult(resultCode: String, resultInfo: String) {
        console.log(payOptions.channel, resultInfo, resultCode, " at uni_modules/openapi-unifypay/utssdk/app-android/index.uts:41")
        if( resultCode == "0000" ) {
            payOptions.success();
        } else {
            payOptions.fail(resultInfo, resultCode);
        }
    }
}
