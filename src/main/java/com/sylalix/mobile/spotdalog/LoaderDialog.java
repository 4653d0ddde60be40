/*
 * Shows and hides a full-screen, title-less progress overlay that lives on an inner Dialog, not on
 * this Dialog subclass itself. The first showLoader call builds that inner dialog from its
 * context, and later calls reuse it. dismissLoader hides the spinner and dismisses the dialog but
 * keeps it, so the next show reuses it.
 */
package com.sylalix.mobile.spotdalog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

public class LoaderDialog extends Dialog {
	private Dialog dialog;
	private ProgressBar progressBar;
	private TextView progressTextView;

	public LoaderDialog(Context context) {
		super(context);
	}

	/**
	 * Each call builds a new LoaderDialog on the context from AppContext.getInstance(), so
	 * instances never share a cached inner dialog.
	 */
	public static LoaderDialog getInstance() {
		return new LoaderDialog(AppContext.getInstance());
	}

	public void dismissLoader() {
		try {
			if (dialog != null) {
				progressBar.setVisibility(View.GONE);
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showLoader(Context context) {
		try {
			if (dialog == null) {
				dialog = new Dialog(context, R.style.Change_Transparent);
				dialog.setTitle("");
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.loaderlayout);
			}

			// The spinner is looked up and made visible on every show, because dismissLoader sets
			// it to GONE.
			progressBar = (ProgressBar) dialog.findViewById(R.id.child_progressbar);
			progressBar.setVisibility(View.VISIBLE);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			if (!dialog.isShowing()){
				dialog.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void showLoading(Context context) {
		showLoader(context);
	}
}
