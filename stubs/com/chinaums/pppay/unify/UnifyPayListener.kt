// Stand-in for the UnifyPay SDK's listener: one answer a request.
package com.chinaums.pppay.unify

interface UnifyPayListener {
    fun onResult(resultCode: String, resultInfo: String)
}
