/*
 * Shows a popup menu with block and report entries anchored to a view, and animates the activity
 * window's alpha when that popup is dismissed. showPopupWindow inflates the menu and wires each
 * entry to dismiss the popup and then call the matching Callback method. It also registers
 * toggleBright as the popup's dismiss listener. The bright flag and the AnimUtil instance are
 * state shared between those two methods.
 */
package com.sylalix.mobile.customviews;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylalix.mobile.R;

public class UserMenuPopHandler {
	private Activity mActivity;
	private float bgAlpha = 1.0f;
	/**
	 * Decides which way the next toggleBright run goes: false makes the window dim, true makes it
	 * brighten back.
	 */
	private boolean bright = false;
	private static final float START_ALPHA = 0.8f;
	private static final float END_ALPHA = 1.0f;
	private static final long DURATION = 500L;
	/**
	 * Created anew by showPopupWindow, so toggleBright needs a popup to have been shown first.
	 */
	private AnimUtil animUtil;
	private Callback mCallback;
	
	public enum Popup {
		SUBTITLE,AETEXT, MARGIN,
	}


	public UserMenuPopHandler(@NonNull Activity activity, @NonNull Callback callback){
		mActivity = activity;
		mCallback = callback;


	}
	

	// 设置窗口透明度
	private void backgroundAlpha(float f) {
		// Changing lp.alpha takes effect only once the attributes are set back on the window.
		WindowManager.LayoutParams lp  = mActivity.getWindow().getAttributes();
		lp.alpha = f;
		mActivity.getWindow().setAttributes(lp);
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}
	
	/**
	 * MARGIN anchors with the longer showOnAnchor form and its extra offsets, and every other
	 * Popup value uses the short form; offsetX, offsetY and gravityAnchor are not read here.
	 */
	public void showPopupWindow(View view, int offsetX,int offsetY, int gravityAnchor, final Popup type) {

		animUtil = new AnimUtil();
		View contentView = LayoutInflater.from(mActivity).inflate( R.layout.user_popup, null);
		final CustomPopupWindow customPopupWindow = new CustomPopupWindow( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		customPopupWindow.setContentView(contentView);

		// Being focusable and outside-touchable with a non-null background lets a tap outside
		// dismiss the popup, which fires the dismiss listener.
		customPopupWindow.setFocusable(true);
		customPopupWindow.setOutsideTouchable(true);
		customPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			customPopupWindow.setAnimationStyle(0);
		}

		TextView tvBlock = (TextView) contentView.findViewById(R.id.tvBlock);
		TextView tvReport = (TextView) contentView.findViewById(R.id.tvReport);
		tvBlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the callback runs, so the dismiss listener starts
				// first.
				customPopupWindow.dismiss();
				mCallback.onUserBlock();
			}
		});
		tvReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customPopupWindow.dismiss();
				mCallback.onUserReport();
			}
		});

		if (type.equals(Popup.MARGIN)){
			customPopupWindow.showOnAnchor( view, 2, 4, -11, 0, true);
		}else{
			customPopupWindow.showOnAnchor( view, 1, 0, true);
		}

		customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				toggleBright();
			}
		});
	}
	
	//改变屏幕亮度 亮->暗，暗->亮
	public void toggleBright(){
		animUtil.setValueAnimator(START_ALPHA,END_ALPHA, DURATION);
		animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
			@Override
			public void progress(float curAlpha) {
				// For curAlpha running from START_ALPHA to END_ALPHA, bright false gives
				// 1.8-0.8=1.0 falling to 1.8-1.0=0.8, a dim, while bright true passes 0.8 rising
				// to 1.0 straight through.
				bgAlpha = bright ? curAlpha : 1.8f - curAlpha;
				backgroundAlpha(bgAlpha);// 把当前透明度值赋给Activity
			}
		});
		animUtil.addEndListner(new AnimUtil.EndListener() {
			@Override
			public void endUpdate(Animator arg0) {
				// The flag flips only when a run ends, so successive calls alternate between
				// dimming and restoring.
				bright = !bright;
			}
		});
		animUtil.startAnimator();
	}

	public interface Callback{
		void onUserBlock();
		void onUserReport();
	}

	
}
