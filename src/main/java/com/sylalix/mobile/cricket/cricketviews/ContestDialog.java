/*
 * Shows a popup with a header and a detail message taken from the "Header" and "Detail" arguments.
 * Tapping either the tick image or the layout around it dismisses the popup and finishes the
 * hosting activity. onResume fixes the window size and blocks closing by touches outside the
 * popup.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

public class ContestDialog extends DialogFragment implements View.OnClickListener
{

	private AppContext appContext;

	private TextView txtheader;
	private TextView txtdetail;
	private ImageView imgtick;
	private RelativeLayout relativetick;


	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{

		View rootView = inflater.inflate(
				R.layout.popup, container, false);

		txtheader = (TextView) rootView
				.findViewById(R.id.tvmessagedialogtitle);
		txtdetail=(TextView)rootView
				.findViewById(R.id.tvmessagedialogtext);


		imgtick = (ImageView) rootView.findViewById(R.id.bmessageDialogYes);
		relativetick=(RelativeLayout)rootView.findViewById(R.id.relativetick_ll);
		relativetick.setOnClickListener(this);

		imgtick.setOnClickListener(this);
		appContext = AppContext.getInstance();

		// The title feature is requested before the dialog's content view is installed, because
		// later requests are not allowed.
		getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		Bundle args = getArguments();
		String genericdialogheader=args.getString("Header");
		String detailtext=args.getString("Detail");

		// A missing header or detail leaves the layout's own text and font on that view.
		if (genericdialogheader != null)
		{
			txtheader.setText(genericdialogheader);
			appContext.setExtraBoldFont(txtheader);

		}
		if(detailtext != null){

			txtdetail.setText(detailtext);
			appContext.setRegularFont(txtdetail);

		}


		return rootView;

	}

	@Override
	public void onClick(View v)
	{


		// Both tap targets run the same steps: dismiss the popup, then close the activity behind
		// it.
		if (v == imgtick)
		{
			onDismiss(getDialog());
			// Finishing the activity means that acknowledging the message also leaves the screen
			// that opened it.
			getActivity().finish();

		}	else if (v == relativetick){
			onDismiss(getDialog());
			getActivity().finish();

		}		}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		dialog.dismiss();
	}


	@Override
	public void onResume() {
	    super.onResume();
	    // The fixed size comes from the same dimension resources that ConditionsDialog uses, so
	    // both popups share one size.
	    int width = (int) getResources().getDimension(R.dimen.contest_post_success_popup_width);
	    int height = (int) getResources().getDimension(R.dimen.contest_post_success_popup_height);
	    getDialog().getWindow().setLayout(width, height);
	    // Outside touches are ignored, leaving the tick as the path that dismisses the popup and
	    // finishes the activity.
	    getDialog().setCanceledOnTouchOutside(false);
	}

}
