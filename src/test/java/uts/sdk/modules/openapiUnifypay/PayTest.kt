/*
 * Robolectric tests of the pay module against the UnifyPay plugin. payWith records callbacks plus
 * a returned marker, then idles the main looper, so the order shows which callbacks ran inside
 * payByJs and which came later from the plugin's posted answer.
 */
package uts.sdk.modules.openapiUnifypay

import android.os.Looper
import com.chinaums.pppay.unify.UnifyPayPlugin
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSHostActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * Creating a host sets UTSAndroid's app context and activity before any pay call.
     */
    init {
        Robolectric.buildActivity(UTSHostActivity::class.java).setup()
    }

    /** Pays as a page would and returns the callbacks in the order they ran, around the return. */
    private fun payWith(channel: String?, data: String?): List<String> {
        val calls = mutableListOf<String>()
        payByJs(PayOptionsJSONObject().apply {
            this.channel = channel
            this.data = data
            success = UTSCallback { calls += "success" }
            complete = UTSCallback { calls += "complete" }
            fail = UTSCallback { calls += "fail ${it[0]} ${it[1]}" }
        })
        calls += "returned"
        shadowOf(Looper.getMainLooper()).idle()
        return calls
    }

    /**
     * Default answer: complete runs before payByJs returns, then fail arrives naming the channel
     * code, order data and unpaid code.
     */
    private fun unpaid(channelCode: String?) =
        listOf("complete", "returned", "fail unpaid stand-in: payChannel=$channelCode payData=order-1 ${UnifyPayPlugin.UNPAID}")

    @Test
    fun checkHasIntegrationFindsThePaySdk() = assertTrue(checkHasIntegrationByJs())

    @Test
    fun payByJsSendsTheChannelCodeAndReportsTheUnpaidAnswer() {
        // Channel names map to codes: alipay 02, weixin 01, alipay-miniprogram 04.
        assertEquals(unpaid("02"), payWith("alipay", "order-1"))
        assertEquals(unpaid("01"), payWith("weixin", "order-1"))
        assertEquals(unpaid("04"), payWith("alipay-miniprogram", "order-1"))
    }

    @Test
    fun payByJsSucceedsOnResultCode0000() {
        // Only the next request gets 0000; the plugin clears the override after one use.
        UnifyPayPlugin.answerNextRequestForTest("0000")
        assertEquals(listOf("complete", "returned", "success"), payWith("alipay", "order-1"))
    }

    @Test
    fun payByJsFailsWithTheParameterErrorAndSendsNothingWithoutChannelOrData() {
        // A missing channel or data fails at once with code 1001 before complete, and idling
        // brings no later plugin answer.
        assertEquals(listOf("fail 参数错误 1001", "complete", "returned"), payWith(null, "order-1"))
        assertEquals(listOf("fail 参数错误 1001", "complete", "returned"), payWith("alipay", null))
    }
}
