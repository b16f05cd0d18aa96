/*
 * Wraps Tencent's Android location SDK for script callers with four operations: a permission
 * request, a reflection check that the SDK is packaged, a manifest-metadata check, and a one-shot
 * location fix. Results arrive later through the callbacks in the options objects, not through
 * return values. getLocation gives the SDK a SingleLocationListener that wraps a
 * LocationOptionsWapper around the caller's options. The ByJs functions turn the script-side JSON
 * option objects into typed options and delegate, so both entry paths share one implementation.
 */
package uts.sdk.modules.openapiTencentlocation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.split

fun requestPremission(options:RequestPremissionOptions):UTSJSONObject{
	// Privacy consent is declared to the SDK first, on every call, whether or not the permissions
	// are granted afterwards.
	TencentLocationManager.setUserAgreePrivacy(true)
	// A new handler is registered on every call; it answers only requestCode 1001.
	UTSAndroid.onAppActivityRequestPermissionsResult { requestCode, permissionsRes, grantResults ->
        // 处理权限回调
		var res = grantResults.isNotEmpty();
		console.log(grantResults," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:35")
		console.log(permissionsRes," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:36")
		console.log(requestCode," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:37")
		if (requestCode != 1001) return@onAppActivityRequestPermissionsResult
		// Any entry that isn't PERMISSION_GRANTED fails the whole request. An empty grantResults
		// (a cancelled dialog) fails too.
		for (result in grantResults) {
			if(result != PackageManager.PERMISSION_GRANTED){
				res = false
			}
		}
		if(res){
			options.success()
		}else{
			options.fail()
		}
        
    }
    // 系统申请权限
    ActivityCompat.requestPermissions(
        UTSAndroid.uniActivity!!,
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        1001
    )
	// The returned object only names the call; the grant or denial is reported later through
	// options.success or options.fail.
	return object:UTSJSONObject(){
		var name:String = "requestPremission"
	}
}

fun checkHasIntegration():Boolean{
	var status = false;
	// Class.forName throws when the SDK's listener class is not packaged, so reaching the next
	// line proves the SDK is linked; any exception leaves status false.
	try {
		val objClass = Class.forName("com.tencent.map.geolocation.TencentLocationListener")
		console.log(objClass," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:128")
		status = true;
	} catch (ex:Exception) {
		
	}
	return status;
}
// 判断是否配置信息正确
fun checkLocationConfig():Boolean{
	val packageName: String = UTSAndroid.appContext!!.packageName;
	val appInfo = UTSAndroid.appContext!!.packageManager!!.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
	// If the application has no meta-data, or no TencentMapSDK string entry, the configuration
	// counts as missing.
	if(appInfo.metaData == null){
		return false
	}else{
		val data = appInfo.metaData!!.getString("TencentMapSDK") ?: return false
		val info = data.split("-")
		// The key passes only if splitting on '-' gives more than five parts, meaning at least
		// five hyphens: "a-b-c-d-e-f" gives 6 parts and passes, while "a-b-c-d-e" gives 5 and
		// fails.
		if(info.size > 5){
			return true
		}
	}
	return false
}
fun getLocation(locationOptions:LocationOptions):Boolean{
	// A failed config check returns false without calling either callback, so callers must check
	// the return value.
	if(!checkLocationConfig()){
		return false
	}
	val locationManager: TencentLocationManager = TencentLocationManager.getInstance(UTSAndroid.appContext);
	val locationListenerWapper: LocationOptionsWapper = LocationOptionsWapper(locationOptions);
	val locationListener: SingleLocationListener = SingleLocationListener(locationListenerWapper);
	// 创建请求实例
	val locationRequest: TencentLocationRequest = TencentLocationRequest.create();
	// 是否包含地址信息
	if(locationOptions.geocode){
		locationRequest.setRequestLevel(3);
	}else{
		locationRequest.setRequestLevel(0);
	}
	// 调用请求单次定位的方法
	console.log("requestSingleFreshLocation"," at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:189")
	// The listener is called on the main looper; true below means only that the request was
	// issued, not that a fix was obtained.
	locationManager.requestSingleFreshLocation(locationRequest, locationListener, Looper.getMainLooper());
	return true;
}

fun requestPremissionByJs(options:RequestPremissionOptionsJSONObject):UTSJSONObject{
	return requestPremission(RequestPremissionOptions(
		success = { options.success() },
		fail = { options.fail() }
	));
}
fun checkHasIntegrationByJs():Boolean{
	return checkHasIntegration();
}
fun getLocationByJs(locationOptions:LocationOptionsJSONObject):Boolean{
	return getLocation(LocationOptions(
		geocode = locationOptions.geocode,
		success = { response: LocationResponse -> locationOptions.success(response) },
		fail = { msg: String -> locationOptions.fail(msg) }
	));
}
