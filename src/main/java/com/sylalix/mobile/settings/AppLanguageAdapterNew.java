/*
 * RecyclerView adapter that shows app languages as chips and lets the user pick one by tapping.
 * The stored app language id is read once at construction. The chip that matches it binds with a
 * gradient background and white text; the others bind with the plain chip shape and a text color
 * chosen by night mode. Tapping a chip with a non-zero id sends the "com.sylalix.languaes"
 * broadcast, highlights that chip, reports the id through the optional callback and marks the
 * language as changed manually. Unlike AppLanguageAdapter, this adapter does not write the id to
 * preferences itself.
 */
package com.sylalix.mobile.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.languages.LanguageSelectionActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AppLanguageAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public ArrayList<InitialLanguageModel> list;
    private Context context;
    private LanguageSelectionActivity.fetchSingleLanguage fetchSingleLanguage;
    private String selectedLanguages;
    private Set<String> newLanguages;
    /**
     * Position of the last tapped row; stays -1 until the first tap.
     */
    private int row_index = -1;

    public AppLanguageAdapterNew(ArrayList<InitialLanguageModel> list, Context context, LanguageSelectionActivity.fetchSingleLanguage fetchSingleLanguage) {
        this.list = list;
        this.context = context;
        this.fetchSingleLanguage = fetchSingleLanguage;
        this.selectedLanguages = String.valueOf(CountrySharedPreference.getInstance().getAppLanguageId());
        if(newLanguages == null){
            newLanguages = new LinkedHashSet<>();
        }
    }


    public class SingleLanguagesViewHolder extends RecyclerView.ViewHolder {

        public TextView languagesView;
        public RelativeLayout completeview;
        public LinearLayout linearLayout;

        public SingleLanguagesViewHolder(View v) {
            super(v);
            languagesView=(TextView) v.findViewById(R.id.tv_language_name);
            linearLayout=(LinearLayout) v.findViewById(R.id.linear_layout);
            completeview=(RelativeLayout) v.findViewById(R.id.rlListGenres);
        }
    }

    private void setData(final SingleLanguagesViewHolder holder, InitialLanguageModel initialLanguageModel, int position) {

        // A null model skips all binding, so a recycled holder keeps the text, colors and click
        // listener from its previous row.
        if(initialLanguageModel!=null) {

            // An empty name leaves the holder's previous text in place instead of clearing it.
            if (!TextUtils.isEmpty(initialLanguageModel.getName())){
                holder.languagesView.setText(initialLanguageModel.getName());
            }

            if (!TextUtils.isEmpty(selectedLanguages) &&
                    selectedLanguages.equals(String.valueOf(initialLanguageModel.getId()))){
                holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language_gradient);
                holder.languagesView.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language);

                // A night mode value of 0 gets black text on the plain chip, and any other value
                // gets white.
                if (CountrySharedPreference.getInstance().getNightMode() == 0){
                    holder.languagesView.setTextColor(context.getResources().getColor(R.color.black));
                }else {
                    holder.languagesView.setTextColor(context.getResources().getColor(R.color.white));
                }
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    row_index = position;

                    // Rows with id 0 only update row_index on tap; no broadcast, highlight,
                    // callback or flag follows.
                    if(initialLanguageModel.getId()!=0){

                        Intent localIntent = new Intent("com.sylalix.languaes");
                        localIntent.putExtra("languageNotify",1);
                        AppContext.getInstance().sendBroadcast(localIntent);

                        // Only the tapped chip is restyled here. Other chips keep their look until
                        // they are rebound, and rebinding compares against the id read at
                        // construction.
                        holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language_gradient);
                        holder.languagesView.setTextColor(context.getResources().getColor(R.color.white));

                        if (fetchSingleLanguage != null){
                            fetchSingleLanguage.selectSingleLanguage(initialLanguageModel.getId());
                        }

                        // Records in preferences that the user picked the language; storing the id
                        // itself is left to the callback.
                        CountrySharedPreference.getInstance().setManuallyChangeTheAppLanguage(true);
                    }
                }
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_language, viewGroup, false);
        return new SingleLanguagesViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleLanguagesViewHolder) {
            setData((SingleLanguagesViewHolder) holder, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position){ return position; }
}
