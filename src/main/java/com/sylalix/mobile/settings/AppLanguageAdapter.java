/*
 * RecyclerView adapter for picking one app language from InitialLanguageModel rows, each showing a
 * name and a toggle. The language id stored in CountrySharedPreference is read once at
 * construction, and each bind checks the toggle whose model id matches it. Tapping a row flips its
 * toggle. Every toggle change reports the row's id through the fetchSingleLanguage callback,
 * writes it back as the app language id and sends a "com.sylalix.languaes" broadcast with
 * languageNotify set to 1.
 */
package com.sylalix.mobile.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.languages.LanguageSelectionActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AppLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public ArrayList<InitialLanguageModel> list;
    private Context context;
    private LanguageSelectionActivity.fetchSingleLanguage fetchSingleLanguage;
    /**
     * String form of the stored app language id at construction time; rebinding compares against
     * this value, not against ids written by later toggles.
     */
    private String selectedLanguages;
    private Set<String> newLanguages;


    public AppLanguageAdapter(ArrayList<InitialLanguageModel> list, Context context, LanguageSelectionActivity.fetchSingleLanguage fetchSingleLanguage) {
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
        public ToggleButton imageView;
        public RelativeLayout completeview;

        public SingleLanguagesViewHolder(View v) {
            super(v);
            languagesView=(TextView) v.findViewById(R.id.tv_language_name);
            imageView=(ToggleButton) v.findViewById(R.id.cbFilter);
            completeview=(RelativeLayout) v.findViewById(R.id.rlListGenres);
        }
    }

    private void setData(final SingleLanguagesViewHolder holder,  InitialLanguageModel initialLanguageModel, int position) {

        if(initialLanguageModel!=null) {
            holder.languagesView.setText(initialLanguageModel.getName());
        }

        // Cleared before setChecked so that restoring state on a recycled holder does not fire the
        // listener left over from the row it showed before.
        holder.imageView.setOnCheckedChangeListener(null);
        // For example, with a stored id of 5, only the row whose model id is 5 binds checked, and
        // every other row binds unchecked.
        if (!TextUtils.isEmpty(selectedLanguages) &&
                selectedLanguages.equals(String.valueOf(initialLanguageModel.getId()))){
            holder.imageView.setChecked(true);
        }else {
            holder.imageView.setChecked(false);
        }

        // Row taps only flip the toggle; every side effect happens in the checked-change listener
        // attached below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!holder.imageView.isChecked()){
                    holder.imageView.setChecked(true);
                }else {
                    holder.imageView.setChecked(false);
                }

            }
        });


        // Runs on both checking and unchecking, so either way the row's id is reported, stored and
        // broadcast. The inner setChecked calls repeat the state the button already has, so they
        // do not fire this listener again.
        holder.imageView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    newLanguages.add(String.valueOf(initialLanguageModel.getId()));
                    holder.imageView.setChecked(true);
                }else{
                    if (newLanguages.contains(String.valueOf(initialLanguageModel.getId()))){
                        newLanguages.remove(String.valueOf(initialLanguageModel.getId()));
                    }
                    holder.imageView.setChecked(false);
                }

                fetchSingleLanguage.selectSingleLanguage(initialLanguageModel.getId());
                CountrySharedPreference.getInstance().putAppLanguageId(initialLanguageModel.getId());

                Intent localIntent = new Intent("com.sylalix.languaes");
                localIntent.putExtra("languageNotify",1);
                AppContext.getInstance().sendBroadcast(localIntent);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_language, viewGroup, false);
        return new SingleLanguagesViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleLanguagesViewHolder) {
            // onCreateViewHolder only creates SingleLanguagesViewHolder, so holders it created
            // always pass this check.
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
