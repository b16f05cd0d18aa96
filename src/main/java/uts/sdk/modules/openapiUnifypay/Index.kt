/*
 * Maps a channel name to a payChannel code, attaches a Listener holding the caller's options, and
 * sends the request through UnifyPayPlugin. A class lookup reports whether that SDK can be loaded.
 * The ByJs functions adapt JSON-style callbacks to PayOptions.
 */
package uts.sdk.modules.openapiUnifypay

import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

/**
 * Returns false when Class.forName throws an Exception, such as when the request class is absent.
 */
fun checkHasIntegration(): Boolean {
    var res = true;
    try {
        var classObj = Class.forName("com.chinaums.pppay.unify.UnifyPayRequest")
        console.log(classObj, " at uni_modules/openapi-unifypay/utssdk/app-android/index.uts:19")
    } catch( e: Exception) {
        res = false;
    }

    return res;
}

fun pay(options: PayOptions) {
    val channel = options.channel;
    val fail = options.fail;
    val complete = options.complete;
    // If either channel or data is null, no request is built; fail gets code 1001, then complete
    // runs.
    if(channel != null && options.data != null) {
        val listener = Listener(options);
        var request = UnifyPayRequest();
        // Only these three channel names assign payChannel. Any other channel is a parameter error.
        when(channel) {
            "alipay" -> request.payChannel = "02"
            "weixin" -> request.payChannel = "01"
            "alipay-miniprogram" -> request.payChannel = "04"
            else -> { fail("参数错误", "1001"); complete(); return }
        }
        // complete is called after sendPayRequest returns, not from Listener, so it is not tied to
        // success or fail.
        request.payData = options.data;
        // 获取账户实例，设置监听器，并发起请求
        UnifyPayPlugin.getInstance(UTSAndroid.getAppContext()).setListener(listener).sendPayRequest(request); 
        // 调用完成回调
        complete();
        console.log(channel, options.data, " at uni_modules/openapi-unifypay/utssdk/app-android/index.uts:70");
    } else {
        fail("参数错误", "1001");
        complete();
    }

}

fun checkHasIntegrationByJs(): Boolean {
    return checkHasIntegration()
}

/**
 * Each UTSCallback is wrapped in a lambda, and fail forwards both arguments in order.
 */
fun payByJs(options: PayOptionsJSONObject) {
    pay(PayOptions(
        success = { options.success() },
        complete = { options.complete() },
        fail = { resultInfo, resultCode -> options.fail(resultInfo, resultCode) },
        channel = options.channel,
        data = options.data
    ));
}
