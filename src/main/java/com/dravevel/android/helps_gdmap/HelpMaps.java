/*
 * Keeps one shared AMap location client in static fields. startLocation creates and starts the
 * client only when the stored isSecret flag allows location access. Each successful fix is written
 * to SpFile. stopLocation stops and destroys the client and clears the field, so a later
 * startLocation builds a new one.
 */
package com.dravevel.android.helps_gdmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.SpFile;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HelpMaps {

	// 声明AMapLocationClient类对象
	public static AMapLocationClient mlocationClient;
	// 声明mLocationOption对象
	public static AMapLocationClientOption mLocationOption = null;

	// 开始
	public static void startLocation() {
		// 判断是否允许获取用户位置
		boolean isSecret = SpFile.getBoolean("isSecret");
		// Without that permission nothing is created or started.
		if (!isSecret) {
			return;
		}
		// 初始化定位
		try {
			// The client is built with the application's current activity; if construction throws,
			// location is skipped with no error shown.
			mlocationClient = new AMapLocationClient(IApplication.getInstance().mActivity);
		} catch (Exception e) {
			return;
		}
		// 初始化定位参数
		mLocationOption = new AMapLocationClientOption();
		// 设置定位监听
		mlocationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation amapLocation) {
				if (amapLocation != null) {
					// Error code 0 means a valid fix; any other code is ignored, so the previously
					// stored location stays.
					if (amapLocation.getErrorCode() == 0) {
						// 定位成功回调信息，设置相关消息
						amapLocation.getLocationType();// 获取当前定位结果来源
						double geoLat = amapLocation.getLatitude();// 获取纬度
						double geoLng = amapLocation.getLongitude();// 获取经度
						float accuracy = amapLocation.getAccuracy();// 获取精度信息
						// Coordinates are stored as strings, e.g. 22.5 becomes "22.5"; the address
						// is saved under both address and lastLocName.
						SpFile.putString("lastLat", geoLat + "");
						SpFile.putString("lastLng", geoLng + "");
						SpFile.putString("address", amapLocation.getAddress());
						SpFile.putString("lastLocName", amapLocation.getAddress());
						SpFile.putString("lastLocCityName", amapLocation.getCity());

						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 定位时间
						Date date = new Date(amapLocation.getTime());
						df.format(date);

					}
				}
			}
		});
		// 设置定位模式为高精度模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置定位间隔,单位毫秒
		mLocationOption.setInterval(2000);
		// 给定位客户端对象设置定位参数
		mlocationClient.setLocationOption(mLocationOption);
		// 启动定位
		mlocationClient.startLocation();
	}

	// 停止定位
	public static void stopLocation() {
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
			mlocationClient = null;
		}
	}

}
