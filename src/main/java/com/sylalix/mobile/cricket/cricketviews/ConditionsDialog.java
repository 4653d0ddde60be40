/*
 * Shows a fixed-size popup listing numbered conditions taken from the fragment arguments.
 * onCreateView inflates the layout, applies fonts, wires the tick image, strips the window title
 * and background, and then builds the list rows. onResume then forces the window to set dimensions
 * and blocks closing by outside touches. A tap on the tick dismisses the dialog.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

import java.util.ArrayList;

public class ConditionsDialog extends DialogFragment implements View.OnClickListener
{

	private AppContext appContext;
	private LinearLayout linearparent;
	private TextView textheader;
	private ImageView imgtick;
	
	
	
	/**
	 * Stays null when the arguments carry no "ConditionsList". addDynamicView treats that the same
	 * as an empty list.
	 */
	ArrayList<String> getcondtions;


	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{

		View rootView = inflater.inflate(
				R.layout.conditions_pop_up, container, false);

		linearparent = (LinearLayout) rootView
				.findViewById(R.id.linearconditiondlg_ll);
		
		
		textheader= (TextView) rootView
				.findViewById(R.id.textheader_ll);
		appContext=AppContext.getInstance();
		appContext.setExtraBoldFont(textheader);
		
		
		imgtick = (ImageView) rootView.findViewById(R.id.bmessageDialogYes);
		imgtick.setOnClickListener(this);

	
		// The title feature is requested here, before the dialog's content view is installed,
		// since window features cannot be requested after that.
		getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		Bundle args = getArguments();
		// Only a non-null list replaces the field. Otherwise no condition rows are created.
		if(args.getStringArrayList("ConditionsList")!=null)
		{
			getcondtions=args.getStringArrayList("ConditionsList");
			
			
		}
		
		
			// Runs once per view creation and appends a fresh child layout to linearparent.
			addDynamicView();
		
		return rootView;

	}

	@Override
	public void onClick(View v)
	{
		

		if (v == imgtick)
		{
			// Goes through the overridden onDismiss, which calls the fragment's onDismiss and then
			// dismisses the dialog itself.
			onDismiss(getDialog());
		}	
		}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		dialog.dismiss();	
	}
	
	/**
	 * Builds one white vertical LinearLayout that holds a TextView per condition, then appends it
	 * to linearparent. For a null or empty list, the white container is still added, but with no
	 * rows.
	 */
	private void addDynamicView()
	{
		
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		LinearLayout childlayout = new LinearLayout(getActivity());
		childlayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		childlayout.setLayoutParams(param);
		childlayout.setOrientation(LinearLayout.VERTICAL);
		if(getcondtions!=null && getcondtions.size()!=0){
	
		for(int i=0;i<getcondtions.size();i++){
		
		
			TextView textview = new TextView(getActivity());
		textview.setTextColor(getResources().getColor(R.color.l6));
		RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textview.setLayoutParams(param1);
		
		// Numbering is one-based. For the list ["No refunds", "One entry"], the rows read "1.  No
		// refunds" and "2.  One entry".
		textview.setText((i+1)+".  "+getcondtions.get(i));
		// getDimension returns pixels as a float. The cast truncates it, and the same five-dp
		// padding is applied on all four sides.
		textview.setPadding((int) getResources().getDimension(R.dimen.fivedp),
				(int) getResources().getDimension(R.dimen.fivedp),
				(int) getResources().getDimension(R.dimen.fivedp),
				(int) getResources().getDimension(R.dimen.fivedp));
	
		
		appContext.setRegularFont(textview);
		childlayout.addView(textview);
		}}

		linearparent.addView(childlayout);

	
		
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // The size comes from dimension resources and is applied in onResume, once the dialog
	    // window exists. It replaces the layout's own sizing.
	    int width = (int) getResources().getDimension(R.dimen.contest_post_success_popup_width);
	    int height = (int) getResources().getDimension(R.dimen.contest_post_success_popup_height);
	    getDialog().getWindow().setLayout(width, height);
	    // Touches outside the popup do not close it.
	    getDialog().setCanceledOnTouchOutside(false);
	}
}
