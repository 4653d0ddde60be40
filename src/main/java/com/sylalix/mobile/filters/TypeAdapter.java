/*
 * Lists news type names as rows with a toggle, with at most one checked at a time. A tap goes to
 * the listener, which calls setSelectedIndex and then rebinds. Binding the selected row writes its
 * 1-based number, or 0 when unchecked, into the host FilterActivity's filters map under "type", so
 * the host must be a FilterActivity.
 */
package com.sylalix.mobile.filters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolderType> {
	private int selectedIndex=-1;
	private boolean selectedChecked=false;
	private MyClickListener myClickListener;
	private String[] newsTypes;
	private Activity activity;
	
	public TypeAdapter(Activity activity,String[] countryArray){
		this.activity=activity;
		this.newsTypes=countryArray;
	}

	@Override
	public int getItemCount() {
		return newsTypes.length;
	}
	
	public void setOnItemClickListener(MyClickListener myClickListener) {
		this.myClickListener=myClickListener;
	}
	public void setSelectedIndex(int index){
		// Picking a new index always checks it, and picking the current one flips the flag. From
		// the start (-1, false), index 2 gives checked, index 2 again gives unchecked, and index 4
		// after that gives checked.
		selectedChecked=(index==selectedIndex)?!selectedChecked:true;
		selectedIndex=index;
	}

	@Override
	public void onBindViewHolder(ViewHolderType holder,final int position) {
		AppContext.getInstance().setRegularFont(holder.tvNewsName);

		String news=newsTypes[position];
		holder.tvNewsName.setText(news);
		
		// Selecting the same row a second time flips its toggle. A second tap on the same row therefore
		// unchecks it and stores 0.
		if(selectedIndex==position){
			
			if(!selectedChecked){
				
				holder.tbNews.setChecked(false);
				((FilterActivity)activity).filters.put("type", 0);
				
			}else{
				
				// Stores position + 1, so row 0 saves 1 and 0 is left for the unchecked case.
				holder.tbNews.setChecked(true);
				((FilterActivity)activity).filters.put("type", position+1);
				
			}
			
		}else {
			
			// Every row other than the selected one is drawn unchecked, which keeps at most one
			// toggle on.
			holder.tbNews.setChecked(false);
			
		}		
	}

	@Override
	public ViewHolderType onCreateViewHolder(ViewGroup parent, int viewType) {
		View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_tdl_list_item, parent, false);
		return new ViewHolderType(view);

	}

	class ViewHolderType extends RecyclerView.ViewHolder implements View.OnClickListener{
		ToggleButton tbNews;
		TextView tvNewsName;
		public ViewHolderType(View view) {
			super(view);


			tvNewsName=(TextView) view.findViewById(R.id.tvFilter);
			tbNews =(ToggleButton) view.findViewById(R.id.cbFilter);
			view.setOnClickListener(this);

		}
		@Override
		public void onClick(View v) {
			// setOnItemClickListener must run before any row is tapped, since the listener is
			// called without a null check.
			myClickListener.onItemClick(getPosition(), v);
		}

	}
	public interface MyClickListener {
		public void onItemClick(int position, View v);
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
}
