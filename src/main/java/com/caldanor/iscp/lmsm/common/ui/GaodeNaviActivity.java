/*
 * Runs a turn-by-turn navigation screen on the AMap navigation SDK. The start point is the cached
 * current location and the destination comes from the launching intent. The engine is asked for a
 * walking or driving route, and guidance starts when the engine reports that the route was
 * calculated. Travel mode and four driving-strategy flags are read from AppStorage at creation and
 * edited in a bottom sheet that opens from the navigation view's settings menu.
 * calculateDriveRoute turns those flags into one strategy code. Engine and view callbacks drive
 * the rest: a successful route starts guidance, a failure is logged and shown as a toast, and a
 * cancel or a finish broadcast closes the activity.
 */
package com.caldanor.iscp.lmsm.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.databinding.AppActivityGaodeNaviBinding;
import com.caldanor.iscp.lmsm.toolslib.base.BaseActivity;

import androidx.core.content.res.ResourcesCompat;

import app.config.AppStorage;
import app.location.LocationCache;
import app.ui.loading.ProgressDialog;
import app.log.AppLogger;
import app.ui.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the engine listener, the parallel-road listener and the view
 * listener, so every callback below arrives on this instance. Most of the overrides are empty and
 * ignore their events.
 */
public class GaodeNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener, ParallelRoadListener {

	/**
	 * Set once in onCreate and used by every route calculation and by onDestroy. It stays null if
	 * getInstance throws AMapException.
	 */
	public AMapNavi naviManager;
	/**
	 * Inflated before setContentView, so every view lookup through it is valid from onCreate
	 * onward.
	 */
	public AppActivityGaodeNaviBinding binding;

	// 起终点
	public List<NaviLatLng> startPoints = new ArrayList<>();
	/**
	 * onCreate gives each list exactly one point. Walking routes read element 0, while driving
	 * routes pass the whole lists to the engine.
	 */
	public List<NaviLatLng> endPoints = new ArrayList<>();
	// 交通行程类型
	public boolean carMode;
	/**
	 * The settings sheet always sets these two flags to opposite values, but values loaded from
	 * storage are independent. Routing choices test only walkMode, so both being false still
	 * routes by car.
	 */
	public boolean walkMode;
	// 路线策略
	public boolean avoidCongestion;
	/**
	 * The strategy flags are persisted under the amap_strategy_ keys. The sheet's handlers keep
	 * highwayPriority exclusive with avoidCost and avoidHighway, while avoidCongestion combines
	 * with any of them.
	 */
	public boolean avoidCost;
	public boolean avoidHighway;
	public boolean highwayPriority;

	/**
	 * Assigned only by the settings confirm button, so it is still null for the first route
	 * calculation. It is never reset to null, so each later route callback dismisses the same
	 * dialog again.
	 */
	public ProgressDialog routeProgressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = AppActivityGaodeNaviBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// 屏幕方向不限定
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		// A throw at any step skips the steps after it. The navigation listener must be registered
		// before a route is requested, or the success callback that starts guidance would not
		// reach this activity.
		try {
			// 1.导航引擎初始化
			naviManager = AMapNavi.getInstance(getApplicationContext());
			// 2.导航引擎监听
			naviManager.addAMapNaviListener(this);
			// 3.平行道路监听
			naviManager.addParallelRoadListener(this);
			// 4.设置播报方式
			naviManager.setUseInnerVoice(true, true);
		} catch (AMapException e) {
			e.printStackTrace();
		}

		// The navigation view gets the saved state here and is later forwarded onPause, onResume
		// and onDestroy, matching the activity lifecycle.
		binding.naviView.onCreate(savedInstanceState);
		binding.naviView.setAMapNaviViewListener(this);

		// The options are read, changed and written back. Enabling the settings menu is what lets
		// the view call onNaviSetting below.
		AMapNaviViewOptions viewOptions = binding.naviView.getViewOptions();
		viewOptions.setSettingMenuEnabled(true);  // 显示设置菜单
		binding.naviView.setViewOptions(viewOptions);

		// The defaults mean that a first launch, with nothing stored, navigates by car.
		carMode = AppStorage.getBoolean("amap_trip_car_mode", true);
		walkMode = AppStorage.getBoolean("amap_trip_walk_mode", false);

		// With all four strategies false, calculateDriveRoute falls through to its final default
		// branch.
		avoidCongestion = AppStorage.getBoolean("amap_strategy_avoid_congestion", false);
		avoidCost = AppStorage.getBoolean("amap_strategy_avoid_cost", false);
		avoidHighway = AppStorage.getBoolean("amap_strategy_avoid_highway", false);
		highwayPriority = AppStorage.getBoolean("amap_strategy_highway_priority", false);

		// This null check covers the brightness setting. The first route request further down
		// checks naviManager as well.
		if (naviManager != null) {
			// 不保持屏幕常亮
			naviManager.getNaviSetting().setScreenAlwaysBright(false);
		}

		// Coordinates arrive as string extras. Double.parseDouble throws NullPointerException for
		// a missing extra and NumberFormatException for non-numeric text, which ends onCreate at
		// that point.
		Intent intent = getIntent();
		String destLatU = intent.getStringExtra("lat");
		String destLonU = intent.getStringExtra("lon");
		// The start point is copied from LocationCache once at creation and is not refreshed when
		// the route is recalculated later.
		startPoints.add(new NaviLatLng(LocationCache.latitude, LocationCache.longitude)); //起点
		endPoints.add(new NaviLatLng(Double.parseDouble(destLatU), Double.parseDouble(destLonU))); //终点

		// 启动导航
		if (naviManager != null && walkMode) {
			// Walking uses only the first start and end point and ignores the strategy flags.
			// Every other case with an engine goes through calculateDriveRoute.
			CustomToast.makePlain(this, "当前为步行导航", Toast.LENGTH_SHORT).show();
			naviManager.calculateWalkRoute(startPoints.get(0), endPoints.get(0));
		} else if (naviManager != null) {
			calculateDriveRoute();
		}

		// 注册监听
		IntentFilter filter = new IntentFilter();
		// The receiver is registered last in onCreate and unregistered in onDestroy, so the two
		// calls stay paired for each activity instance.
		filter.addAction(BroadcastNaviFinish);
		registerReceiver(finishReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guidance is stopped and the engine destroyed before the receiver is removed. After this,
		// naviManager must not be used again.
		binding.naviView.onDestroy();
		if (naviManager != null) {
			naviManager.stopNavi();
			naviManager.destroy();
		}
		unregisterReceiver(finishReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume are forwarded so the navigation view follows the activity's visibility.
		binding.naviView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.naviView.onResume();
	}

	@Override
	public void onNaviCancel() {
		// Closing here triggers onDestroy, which stops guidance and releases the engine.
		finish();
	}

	@Override
	public void onNaviSetting() {
		// A new sheet is built each time the view's settings menu is used. Its buttons write
		// straight into the activity's fields, so flags changed and then dismissed without
		// confirming stay in memory and apply to the next route calculation.
		BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
		dialog.setContentView(R.layout.app_layout_gaodenavi_setting);

		// The sheet's container gets a fully transparent color (alpha 00), so only the layout's
		// own background shows.
		dialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.parseColor("#00000000"));
		dialog.show();

		CheckBox isDefault = dialog.findViewById(R.id.default_cb);
		Button modeCar = dialog.findViewById(R.id.car_trip_btn);
		Button modeWalk = dialog.findViewById(R.id.walk_trip_btn);
		LinearLayout driveStrategyGroup = dialog.findViewById(R.id.drive_strategy_group);
		Button cbAvoidCongestion = dialog.findViewById(R.id.avoid_congestion_cb);
		Button cbAvoidCost = dialog.findViewById(R.id.avoid_cost_cb);
		Button cbAvoidHighway = dialog.findViewById(R.id.avoid_highway_cb);
		Button cbHighwayPriority = dialog.findViewById(R.id.highway_priority_cb);

		// 初始化选中btn
		Drawable carImgTrue = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_car, null);
		Drawable carImgFalse = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_car_false, null);
		Drawable walkImgTrue = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_walk, null);
		Drawable walkImgFalse = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_walk_false, null);
		// The initial styling mirrors the current field values, so the sheet opens showing the
		// active mode.
		applyToggleStyle(modeCar, carImgTrue, carImgFalse, carMode);
		applyToggleStyle(modeWalk, walkImgTrue, walkImgFalse, walkMode);
		// 初始化驾车策略选择面板
		if (walkMode) {
			// 如果当前时步行导航
			driveStrategyGroup.setVisibility(View.GONE);
		} else {
			// The strategy panel is shown only for driving, because only calculateDriveRoute reads
			// the strategy flags.
			driveStrategyGroup.setVisibility(View.VISIBLE);
		}

		// 出行方式切换
		modeCar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 切换到驾车导航
				walkMode = false;
				// Choosing a mode flips both flags, restyles both buttons and toggles the strategy
				// panel. No route is recalculated until confirm is pressed.
				carMode = true;

				applyToggleStyle(modeCar, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_car, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_car_false, null), carMode);
				applyToggleStyle(modeWalk, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_walk, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_walk_false, null), walkMode);

				driveStrategyGroup.setVisibility(View.VISIBLE);
			}
		});

		modeWalk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 切换到步行导航
				walkMode = true;
				carMode = false;

				applyToggleStyle(modeCar, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_car, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_car_false, null), carMode);
				applyToggleStyle(modeWalk, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_walk, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_walk_false, null), walkMode);

				driveStrategyGroup.setVisibility(View.GONE);
			}
		});

		// 确定按钮
		Button update = dialog.findViewById(R.id.update_btn);
		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm dismisses the sheet, optionally persists the mode, stops the current
				// guidance, then requests a new route for the chosen mode.
				dialog.dismiss();

				// 总是使用
				if (isDefault.isChecked()){
					// 保存默认出行方式
					AppStorage appStorage = null;
					// The mode is saved only when the checkbox is ticked. The strategy flags, by
					// contrast, are saved on every confirm in car mode.
					appStorage.saveBoolean("amap_trip_car_mode", carMode);
					appStorage.saveBoolean("amap_trip_walk_mode", walkMode);
				}

				if (walkMode) {
					// 如果切换到步行导航
					naviManager.stopNavi(); // 关闭之前导航
					// This walking recalculation uses the first points and neither reads nor saves
					// the strategy flags.
					naviManager.calculateWalkRoute(startPoints.get(0), endPoints.get(0));
					CustomToast.makeWarning(GaodeNaviActivity.this, "已切换到步行导航", Toast.LENGTH_SHORT).show();
				} else {
					// 如果切换到驾车导航
					naviManager.stopNavi(); // 关闭之前导航
					// 保存路况策略
					AppStorage appStorage = null;
					// These values are what onCreate reads next time, so the edited strategy
					// becomes the default for later launches.
					appStorage.saveBoolean("amap_strategy_avoid_congestion", avoidCongestion);
					appStorage.saveBoolean("amap_strategy_avoid_cost", avoidCost);
					appStorage.saveBoolean("amap_strategy_avoid_highway", avoidHighway);
					appStorage.saveBoolean("amap_strategy_highway_priority", highwayPriority);
					// 不论如何 更新一下路线策略（改变出行方式）
					GaodeNaviActivity.this.calculateDriveRoute();
					// The route request goes out before the progress dialog is created.
					// onCalculateRouteSuccess or onCalculateRouteFailure then dismisses that
					// dialog.
					CustomToast.makeWarning(GaodeNaviActivity.this, "已切换到驾车导航", Toast.LENGTH_SHORT).show();
				}

				// 显示进度框
				routeProgressDialog = ProgressDialog.showProgress(GaodeNaviActivity.this);
			}

		});

		// 初始化驾车路况策略选中btn
		applyToggleStyle(cbAvoidCongestion, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_congestion_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_congestion_false, null), avoidCongestion);

		// Avoiding congestion has no exclusivity rule, so toggling it changes no other flag.
		cbAvoidCongestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				avoidCongestion = !avoidCongestion;
				applyToggleStyle(cbAvoidCongestion, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_congestion_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_congestion_false, null), avoidCongestion);
			}
		});

		applyToggleStyle(cbAvoidCost, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_cost_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_cost_false, null), avoidCost);

		cbAvoidCost.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning avoidCost on clears highwayPriority. For example, with avoidCost false
				// and highwayPriority true, one tap gives avoidCost true and highwayPriority
				// false. Turning it off again does not restore highway priority.
				avoidCost = !avoidCost;
				applyToggleStyle(cbAvoidCost, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_cost_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_cost_false, null), avoidCost);
				// 如果avoidCost策略为true，那么“高速优先”策略为false
				if (avoidCost) {
					highwayPriority = false;
					applyToggleStyle(cbHighwayPriority, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_false, null), highwayPriority);
				}
			}
		});

		applyToggleStyle(cbAvoidHighway, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_highway_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_highway_false, null), avoidHighway);

		cbAvoidHighway.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This uses the same rule as avoidCost: turning avoidHighway on clears
				// highwayPriority and restyles that button.
				avoidHighway = !avoidHighway;
				applyToggleStyle(cbAvoidHighway, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_highway_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_highway_false, null), avoidHighway);
				// 如果avoidHighway策略为true，那么“高速优先”策略为false
				if (avoidHighway) {
					highwayPriority = false;
					applyToggleStyle(cbHighwayPriority, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_false, null), highwayPriority);
				}
			}
		});

		applyToggleStyle(cbHighwayPriority, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_false, null), highwayPriority);

		cbHighwayPriority.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning highway priority on clears both avoidHighway and avoidCost but leaves
				// avoidCongestion alone. Congestion plus priority is therefore reachable and has
				// its own branch in calculateDriveRoute.
				highwayPriority = !highwayPriority;
				applyToggleStyle(cbHighwayPriority, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_prority_false, null), highwayPriority);
				// 如果“高速优先”策略为true，那么避免收费和避免高速为false
				if (highwayPriority) {
					avoidHighway = false;
					avoidCost = false;
					applyToggleStyle(cbAvoidCost, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_cost_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_cost_false, null), avoidCost);
					applyToggleStyle(cbAvoidHighway, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_highway_true, null), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_avoid_highway_false, null), avoidHighway);
				}
			}
		});
	}

	/**
	 * The method picks the background, icon and text color from isActive and puts the icon above
	 * the text. Bounds are set to the drawable's minimum size because setCompoundDrawables draws
	 * with whatever bounds are already on the drawable. The drawable passed in is changed by this
	 * call.
	 */
	public final void applyToggleStyle(Button selectButton, Drawable activeIcon, Drawable inactiveIcon, boolean isActive) {
		if (isActive) {
			selectButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_item_true, null));
			activeIcon.setBounds(0, 0, activeIcon.getMinimumWidth(), activeIcon.getMinimumHeight());
			selectButton.setCompoundDrawables(null, activeIcon, null, null);
			selectButton.setTextColor(getResources().getColor(R.color.white));
		} else {
			selectButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_item_false, null));
			inactiveIcon.setBounds(0, 0, inactiveIcon.getMinimumWidth(), inactiveIcon.getMinimumHeight());
			selectButton.setCompoundDrawables(null, inactiveIcon, null, null);
			selectButton.setTextColor(getResources().getColor(R.color.color_text_default));
		}
	}

	// 根据所选路况策略计算驾车路线
	public final void calculateDriveRoute() {
		// Exact flag combinations are tested in order, and null is passed as the waypoint list.
		// For example, avoidCongestion and avoidHighway true with the other two false fails the
		// first two tests and matches the third, giving 15. Because the sheet keeps priority
		// exclusive with cost and highway, every combination the sheet can produce has a branch,
		// and all four false reaches the default. Stored values that break that rule, such as
		// avoidCost with highwayPriority, also fall to the default.
		if (avoidCongestion && avoidCost && avoidHighway && !highwayPriority) {
			// 避免拥堵、避免收费且避免高速
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 18);
		} else if (avoidCongestion && avoidCost && !avoidHighway && !highwayPriority) {
			// 避免拥堵且避免费用
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 17);
		} else if (avoidCongestion && !avoidCost && avoidHighway && !highwayPriority) {
			// 避免拥堵且避免高速
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 15);
		} else if (avoidCongestion && !avoidCost && !avoidHighway && !highwayPriority) {
			// 避免拥堵
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 12);
		} else if (avoidCongestion && !avoidCost && !avoidHighway && highwayPriority) {
			// 避免拥堵且高速优先
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 20);
		} else if (!avoidCongestion && avoidCost && avoidHighway && !highwayPriority) {
			// 避免收费避免高速
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 16);
		} else if (!avoidCongestion && !avoidCost && !avoidHighway && highwayPriority) {
			// 高速优先
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 19);
		} else if (!avoidCongestion && !avoidCost && avoidHighway && !highwayPriority) {
			// 避免高速
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 13);
		} else if (!avoidCongestion && avoidCost && !avoidHighway && !highwayPriority) {
			// 避免收费
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 14);
		} else {
			// 默认驾车策略
			naviManager.calculateDriveRoute(startPoints, endPoints, null, 10);
		}
	}


	/*----------------算路回调逻辑----------------*/

	// 路线规划成功，或者是修改算路策略后重新算路成功后调用
	@Override
	public void onCalculateRouteSuccess(AMapCalcRouteResult calcRouteResult) {
		// 关闭Dialog
		if (routeProgressDialog != null) {
			// This handler runs for the first calculation and for every recalculation confirmed in
			// the sheet, so each successful route immediately restarts guidance.
			routeProgressDialog.dismiss();
		}
		naviManager.startNavi(1);
	}

	/**
	 * 算路失败
	 */
	@Override
	public void onCalculateRouteFailure(AMapCalcRouteResult mapCalcRouteResult) {
		// On failure the dialog is dismissed and guidance is not started. The confirm handler has
		// already stopped the previous guidance, so no route is active until another confirm
		// succeeds.
		if (routeProgressDialog != null) {
			routeProgressDialog.dismiss();
		}
		// The log keeps the numeric code and the detail text, while the user sees only the
		// description.
		AppLogger.logInfo("GaodeNaviActivity", "算路失败:[" + mapCalcRouteResult.getErrorCode() + "]" + mapCalcRouteResult.getErrorDetail());
		CustomToast.makeLight(this, "算路失败:" + mapCalcRouteResult.getErrorDescription(), Toast.LENGTH_SHORT).show();
	}


	/*----------------地图平行化回调----------------*/

	@Override
	public void notifyParallelRoad(int i) {

	}

	/**
	 * The parallel-road listener is registered in onCreate, but both of its callbacks ignore the
	 * status.
	 */
	@Override
	public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

	}


	/*----------------监听广播---------------*/

	private static final String BroadcastNaviFinish = "com.caldanor.iscp.lmsm.NavigationBroadcast.finish";
	/**
	 * Any broadcast with this action closes the screen, and onDestroy then releases the engine.
	 * The action check repeats the filter's own restriction.
	 */
	public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BroadcastNaviFinish.equals(intent.getAction())) {
				finish();
			}
		}
	};

	/**
	 * From here on, the engine callbacks are received but not acted on. Nothing in this class
	 * tracks guidance progress or arrival.
	 */
	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onInitNaviSuccess() {

	}

	@Override
	public void onStartNavi(int i) {

	}

	@Override
	public void onTrafficStatusUpdate() {

	}

	@Override
	public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

	}

	@Override
	public void onGetNavigationText(int i, String s) {

	}

	@Override
	public void onGetNavigationText(String s) {

	}

	@Override
	public void onEndEmulatorNavi() {

	}

	@Override
	public void onArriveDestination() {

	}

	/**
	 * This overload and onCalculateRouteSuccess(int[]) are empty. Only the AMapCalcRouteResult
	 * overloads above dismiss the dialog and start or report on guidance.
	 */
	@Override
	public void onCalculateRouteFailure(int i) {

	}

	@Override
	public void onReCalculateRouteForYaw() {

	}

	@Override
	public void onReCalculateRouteForTrafficJam() {

	}

	@Override
	public void onArrivedWayPoint(int i) {

	}

	@Override
	public void onGpsOpenStatus(boolean b) {

	}

	@Override
	public void onNaviInfoUpdate(NaviInfo naviInfo) {

	}

	@Override
	public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

	}

	@Override
	public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

	}

	@Override
	public void onGpsSignalWeak(boolean b) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

	}

	@Override
	public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

	}

	@Override
	public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

	}

	@Override
	public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

	}

	@Override
	public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

	}

	@Override
	public void onPlayRing(int i) {

	}

	@Override
	public void showCross(AMapNaviCross aMapNaviCross) {

	}

	@Override
	public void hideCross() {

	}

	@Override
	public void showModeCross(AMapModelCross aMapModelCross) {

	}

	@Override
	public void hideModeCross() {

	}

	@Override
	public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

	}

	@Override
	public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

	}

	@Override
	public void hideLaneInfo() {

	}

	@Override
	public void onCalculateRouteSuccess(int[] ints) {

	}

	/**
	 * From here on, the navigation-view callbacks are received with no action. Only onNaviCancel
	 * and onNaviSetting above respond to the view.
	 */
	@Override
	public void onNaviViewLoaded() {

	}

	@Override
	public void onNaviTurnClick() {

	}

	@Override
	public void onNextRoadClick() {

	}

	@Override
	public void onScanViewButtonClick() {

	}

	@Override
	public boolean onNaviBackClick() {
		// The back click is answered with false and no other work.
		return false;
	}

	/**
	 * Map mode, display mode, map type and lock changes are not recorded, so the activity keeps no
	 * copy of the view's state.
	 */
	@Override
	public void onNaviMapMode(int i) {

	}

	@Override
	public void onNaviViewShowMode(int i) {

	}

	@Override
	public void onMapTypeChanged(int i) {

	}

	@Override
	public void onLockMap(boolean b) {

	}

}
