// Stand-in for the UnifyPay SDK's request: the channel code and the order data, unset at first.
package com.chinaums.pppay.unify

class UnifyPayRequest {
    var payChannel: String? = null
    var payData: String? = null
}
