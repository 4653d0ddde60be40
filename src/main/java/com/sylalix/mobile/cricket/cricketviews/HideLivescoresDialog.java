/*
 * Shows a popup built from a server-supplied model: a title, a description and one tappable row
 * per child option. The model is stored by the constructor, and onCreate lays out the header
 * before addDynamicView builds the rows. Tapping a row records that option's action in textclick,
 * shows the shared loader and sends the action to the server with this dialog as the listener. The
 * popup type and the recorded action are acted on only in onResponse, where the store listing or
 * the share chooser is opened for "yes". onErrorResponse only closes the loader and the dialog, so
 * nothing is launched when the request fails.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketbean.CountResponse;
import com.sylalix.mobile.cricket.cricketbean.RateUsChildPModel;
import com.sylalix.mobile.cricket.cricketbean.RateUsPModel;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;

public class HideLivescoresDialog extends Dialog implements DetailResponse.HandlerListener{
	ArrayList<String> arraystring = new ArrayList<>();
	private static final String TAG = HideLivescoresDialog.class.getSimpleName();
	private Context context;
	private TextView txtheader;
	private TextView txtdetail;
	private LinearLayout linearparent;
	private LoaderDialog loaderDialog;
	/**
	 * Popup model given at construction and read by onCreate, addDynamicView, getparams and
	 * onResponse; it must be non-null before the dialog is shown because onCreate calls getTitle
	 * on it.
	 */
	private RateUsPModel responce;
	/**
	 * Action of the most recently tapped row. It is one field shared by every row, set before the
	 * request goes out and read in onResponse to pick the "yes" branch.
	 */
	String textclick;

	private AppContext appContext;

    public HideLivescoresDialog(Context context, RateUsPModel data) {
		super(context);
		this.context = context;
		this.responce=data;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rateuspopup);
          // Widening to MATCH_PARENT only takes effect once the changed attributes are passed back
          // through setAttributes.
          WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
          layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
          getWindow().setAttributes(layoutParams);
          linearparent = (LinearLayout) findViewById(R.id.linearratedlg_ll);
          txtheader = (TextView) findViewById(R.id.rate_txt_header_ll);
          txtheader.setText(responce.getTitle());
          // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to
          // avoid scaling it a second time.
          txtheader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.rate_us_txt_header));
          appContext=AppContext.getInstance();
          appContext.setExtraBoldFont(txtheader);
          // The row click handlers use this loader; onResponse and onErrorResponse null-check it
          // before dismissing.
          loaderDialog=LoaderDialog.getInstance();

		// Must run after linearparent and appContext are set above, since it adds into the one and
		// uses the other's fonts.
		addDynamicView();
	}

	/**
	 * Stacks the description, a separator and then, for each child option, a text row followed by
	 * a thin divider; an empty option list leaves only the description and the separator.
	 */
	private void addDynamicView() {
		final LinearLayout linearlayout = new LinearLayout(context);
		linearlayout.setBackgroundColor(context.getResources().getColor(R.color.rate_us_detail_bg));
		LinearLayout.LayoutParams paramsmainll = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		linearlayout.setLayoutParams(paramsmainll);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		final TextView Whatyouthink=new TextView(context);
		Whatyouthink.setTextColor(context.getResources().getColor(R.color.black));
		Whatyouthink.setId(10);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		Whatyouthink.setLayoutParams(params1);
		Whatyouthink.setGravity(Gravity.CENTER);
		// Pixel dimensions are truncated to int: ten-dp padding on the left, top and right, with
		// the twelve dimension at the bottom.
		Whatyouthink.setPadding((int) context.getResources().getDimension(R.dimen.tendp), (int) context.getResources().getDimension(R.dimen.tendp), (int) context.getResources().getDimension(R.dimen.tendp), (int) context.getResources().getDimension(R.dimen.twelve));
		Whatyouthink.setText(responce.getDescription());
		Whatyouthink.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.rate_us_txt_deatil));
		appContext.setRegularFont(Whatyouthink);
		linearlayout.addView(Whatyouthink);

		final LinearLayout lineseparator=new LinearLayout(context);
		lineseparator.setBackgroundColor(context.getResources().getColor(R.color.rate_us_separator_bg));
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) context.getResources().getDimension(R.dimen.rate_us_divider_gap));
		lineseparator.setLayoutParams(params2);
		lineseparator.setOrientation(LinearLayout.VERTICAL);
		linearlayout.addView(lineseparator);

		final LinearLayout linearall=new LinearLayout(context);
		linearall.setBackgroundColor(context.getResources().getColor(R.color.rate_us_detail_bg));
		LinearLayout.LayoutParams paramsall = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearall.setLayoutParams(paramsall);
		linearall.setOrientation(LinearLayout.VERTICAL);

		for(int i=0;i<responce.getRateUsChildModelArrayList().size();i++) {
			final TextView txtLikeIt = new TextView(context);
			txtLikeIt.setTextColor(context.getResources().getColor(R.color.rate_us_butoon_text_color));
			txtLikeIt.setId(30);
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			txtLikeIt.setLayoutParams(params3);
			txtLikeIt.setText(responce.getRateUsChildModelArrayList().get(i).getName());
			txtLikeIt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.rate_us_txt_deatil_buttons));
			txtLikeIt.setGravity(Gravity.CENTER);
			txtLikeIt.setPadding((int) context.getResources().getDimension(R.dimen.tendp), (int) context.getResources().getDimension(R.dimen.tendp), (int) context.getResources().getDimension(R.dimen.tendp), (int) context.getResources().getDimension(R.dimen.tendp));
			appContext.setRegularFont(txtLikeIt);
			linearall.addView(txtLikeIt);

			TextView textView=new TextView(context);
			textView.setBackgroundColor(context.getResources().getColor(R.color.rate_us_separator_bg));
			LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) context.getResources().getDimension(R.dimen.rate_us_divider_gap));
			textView.setLayoutParams(params4);
			linearall.addView(textView);

			// Copying the option into a final local lets each listener keep its own row's option
			// rather than the loop index.
			final RateUsChildPModel re=responce.getRateUsChildModelArrayList().get(i);

			txtLikeIt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						textclick = re.getAction();

						// When offline, only a toast is shown; no request is made and the dialog
						// stays open with no loader.
						if (Util.isConnectedToNetwork(context)) {
							loaderDialog.showLoading(context);
							// For user id "u1", popup id 7 and action "yes" this yields
							// "?deviceid=u1&popupid=7&actiontype=yes", which is appended to the
							// endpoint path.
							String params = getparams(re);

							String finalURL = "https://api.newsapp.example/pvrest-2/restapi/companyinfo/android/popup/action" + params ;

							DetailResponse request = new DetailResponse();
							request.setaClass(CountResponse.class);
							// The outcome comes back through onResponse or onErrorResponse on this
							// dialog.
							request.setHandlerListener(HideLivescoresDialog.this);
							request.makeServerRequest(finalURL);
						} else {
							Toast.makeText(context, context.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
						Log.e(TAG, "Exception sending the event " + e);
					}
				}
			});
		}
		linearlayout.addView(linearall);
		linearparent.addView(linearlayout);
	}

	/**
	 * Sends the app download text through a plain-text share chooser. The chooser intent is what
	 * gets started, so it also carries NEW_TASK, which lets it start from a context that is not an
	 * Activity; failures are only logged.
	 */
	private void shareApp() {
		try {
			Intent intent=new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, Util.getAppDownloadTextLink());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			Intent share_intent = Intent.createChooser(intent, "Share App !!!");
			share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(share_intent);
		} catch (Exception e) {
			Log.e(TAG,"Exception in ShareApp "+e);
		}
	}

	/**
	 * Builds the query string in the fixed order deviceid, popupid, actiontype, taking the action
	 * from the tapped option and the id from the popup model.
	 */
	private String getparams(RateUsChildPModel re) {
		StringBuilder builder = new StringBuilder();
		builder.append("?");
		String deviceId = AppContext.getCurrentUserId();
		builder.append("deviceid");
		builder.append("=");
		builder.append(deviceId);
		builder.append("&");
		builder.append("popupid");
		builder.append("=");
		builder.append(responce.getId());
		String actionType=re.getAction();
		builder.append("&");
		builder.append("actiontype");
		builder.append("=");
		builder.append(actionType);
		return builder.toString();
	}



	/**
	 * On a failed request, closes the loader and the dialog and launches nothing; any exception
	 * thrown here is dropped.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			if (loaderDialog != null) {
				loaderDialog.dismissLoader();
			}
			this.dismiss();
		}catch (Exception e){

		}
	}

	/**
	 * The cast result is not read further. A response of another type throws, which the catch
	 * turns into a plain dismiss.
	 */
	@Override
	public void onResponse(Object response, int requestType) {
		try{
		CountResponse data=(CountResponse)response;

			if (loaderDialog != null)
				loaderDialog.dismissLoader();

			/**
			 * rating
			 *
			 */
			if (responce.getPopupType().equalsIgnoreCase("rating")){
				// "yes" is matched case-insensitively, and the dialog is dismissed before the
				// store app is opened.
				if (textclick.equalsIgnoreCase("yes")){
					this.dismiss();
					// The market scheme opens the app's store listing. NEW_TASK is set because the
					// start comes from the dialog's context.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sylalix.mobile"));
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}else {
					this.dismiss();
				}
			}

			// The type checks are separate ifs, but one type string can match at most one of these
			// distinct literals. A type matching none leaves the dialog open with only the loader
			// closed.
			if (responce.getPopupType().equalsIgnoreCase("update")){

				if (textclick.equalsIgnoreCase("yes")){
					this.dismiss();
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sylalix.mobile"));
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}else
				{
					this.dismiss();
				}
			}

			if (responce.getPopupType().equalsIgnoreCase("share")){
				if (textclick.equalsIgnoreCase("yes")){
					this.dismiss();
					// Dismissed first, then the share chooser is started from the stored context.
					shareApp();
				}else {
					this.dismiss();
				}
			}

			// A "custom" popup closes the same way whatever the action was.
			if (responce.getPopupType().equalsIgnoreCase("custom")){
				if (textclick.equalsIgnoreCase("yes")){
					this.dismiss();
				}else {
					this.dismiss();
				}
			}




		}catch (Exception e){
			// Any failure above, such as a null popup type or null textclick, still closes the
			// dialog.
			this.dismiss();
		}
	}

}
