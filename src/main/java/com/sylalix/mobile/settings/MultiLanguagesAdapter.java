/*
 * RecyclerView adapter for choosing several languages, with a switch per row and a limit from
 * Util.getMaxMultiLanguageCount. At construction, the comma-separated ids stored in
 * CountrySharedPreference are split into an ordered set. Each bind sets the switch from membership
 * in that set. Each switch change updates the set and, while the set is non-empty, reports it as a
 * comma-joined string through fetchSelectedLanguage. The class never writes the selection back to
 * preferences.
 */
package com.sylalix.mobile.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.languages.LanguageSelectionActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MultiLanguagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public ArrayList<InitialLanguageModel> list;
    private Context context;
    /**
     * Reset to the set's size at the start of each switch change and used there for the limit
     * check.
     */
    private int globalcount = 0;
    private String selectedLanguages;
    private LanguageSelectionActivity.fetchSelectedLanguage fetchLanguage;
    /**
     * Ordered set of selected id strings. LinkedHashSet keeps insertion order, which is the order
     * createLanguageSelection joins them in, and it drops duplicate ids from the stored string.
     */
    private Set<String> newLanguages;

    public MultiLanguagesAdapter(ArrayList<InitialLanguageModel> list, Context context, LanguageSelectionActivity.fetchSelectedLanguage fetchLanguage) {
        this.list = list;
        this.context = context;
        this.fetchLanguage = fetchLanguage;
        this.selectedLanguages = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        appendData();
    }

    private void appendData() {
        if (newLanguages == null) {
            newLanguages = new LinkedHashSet<>();
        }

        // Cleared first so that calling this again replaces the previous selection instead of
        // adding to it.
        newLanguages.clear();

        if (!TextUtils.isEmpty(selectedLanguages)) {
            // For example, "2,5,9" yields the set {2,5,9}. Parts are not trimmed, so " 5" would
            // not match id 5.
            List<String> genreList = Arrays.asList(selectedLanguages.split(","));

            for (String newGenre : genreList) {
                newLanguages.add(newGenre);
            }
        }
    }


    public class LanguagesViewHolder extends RecyclerView.ViewHolder {

        public TextView languagesView;
        public SwitchCompat imageView;

        public LanguagesViewHolder(View v) {
            super(v);
            languagesView=(TextView) v.findViewById(R.id.tv_language_name);
            imageView=(SwitchCompat) v.findViewById(R.id.radio_order);
        }
    }

    /**
     * Joins the set with commas by appending each value plus a comma and then dropping the final
     * comma; for example, {3,7} gives "3,7". A null or empty set returns "1", although the only
     * caller checks that the set is non-empty first.
     */
    private String createLanguageSelection(Set<String> strings) {
        if (strings == null || strings.size() == 0) {
            return "1";
        }

        final StringBuilder result = new StringBuilder();
        for (final String value : strings) {
            result.append(value+",");
        }
        return result.substring(0, result.length() - 1).toString();
    }

    private void setData(final LanguagesViewHolder holder, final InitialLanguageModel initialLanguageModel, int position) {

        // Removed before restoring the switch state so that a recycled holder's old listener does
        // not treat the bind as a user change.
        holder.imageView.setOnCheckedChangeListener(null);

        if(initialLanguageModel!=null) {
            holder.languagesView.setText(initialLanguageModel.getName());

            if (newLanguages.contains(String.valueOf(initialLanguageModel.getId()))){
                holder.imageView.setChecked(true);
            }else {
                holder.imageView.setChecked(false);
            }
        }

        // A tap anywhere on the row flips the switch, so taps go through the listener below.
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

        holder.imageView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Measured before the change is applied, so when checking it counts the ids
                // already selected, and the row is added only if that count is below the limit.
                globalcount = newLanguages.size();

                if (isChecked){
                    // With a limit of 3 and ids {1,2,3} selected, checking a fourth row fails this
                    // test; the switch is turned back off and a toast is shown.
                    if (globalcount < Integer.parseInt(Util.getMaxMultiLanguageCount()+"")){
                        newLanguages.add(String.valueOf(initialLanguageModel.getId()));
                        globalcount++;
                        holder.imageView.setChecked(true);
                    }else{
                        // limit reached: undo the selection and tell the user
                        if (newLanguages.contains(String.valueOf(initialLanguageModel.getId()))){
                            newLanguages.remove(String.valueOf(initialLanguageModel.getId()));
                        }
                        globalcount--;
                        // Turning the switch off here fires this listener again with isChecked
                        // false. That nested pass finds the id absent, leaves the set unchanged
                        // and may report the selection once more.
                        holder.imageView.setChecked(false);
                        Toast.makeText(context, context.getResources().getString(R.string.multi_languges)+"", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if (newLanguages.contains(String.valueOf(initialLanguageModel.getId()))){
                        newLanguages.remove(String.valueOf(initialLanguageModel.getId()));
                    }
                    holder.imageView.setChecked(false);
                }

                // Unchecking the last selected language reports nothing, so the last value sent to
                // the callback is the previous non-empty selection.
                if (!CollectionUtils.isEmpty(newLanguages) && fetchLanguage!=null){
                    fetchLanguage.selectedLanguages(createLanguageSelection(newLanguages));
                }

            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multiple_language, viewGroup, false);
        return new LanguagesViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LanguagesViewHolder) {
            setData((LanguagesViewHolder) holder, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position){ return position; }
}
