/*
 * Implements the SDK's TencentLocationListener by logging each event and forwarding it unchanged
 * to its LocationOptionsWapper, which picks the caller's success or fail callback. getLocation
 * creates one instance per request and passes it to requestSingleFreshLocation, so the SDK decides
 * when these methods run.
 */
package uts.sdk.modules.openapiTencentlocation

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

import io.dcloud.uts.console

  open class SingleLocationListener(option: LocationOptionsWapper):TencentLocationListener {
	open var hostOptionWraper: LocationOptionsWapper = option;
    /**
     * 定位成功后将定位信息放到这个方法里
     * @param tencentLocation 定位信息
     * @param error 错误码
     * @param reason 原因
     */
	override fun onLocationChanged(tencentLocation: TencentLocation, error: Int, reason: String) {
        console.log(error," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:108")
        console.log(reason," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:109")
        console.log(error," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:110")
		this.hostOptionWraper.onLocationChanged(tencentLocation,error,reason);
    }
	/**
	 * Forwarded status updates reach the wrapper's empty onStatusUpdate, so their only effect is
	 * the log.
	 */
	override fun onStatusUpdate(name: String, status: Int, desc: String) {
        console.log(name," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:115")
		this.hostOptionWraper.onStatusUpdate(name,status,desc);
    }
}
