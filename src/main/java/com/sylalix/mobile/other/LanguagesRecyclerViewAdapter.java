/*
 * Shows a list of languages as chips and lets the user pick one. Each bind sets the name and a
 * label derived from the language id. A tap replaces the selected id set with the tapped id,
 * stores that row in row_index and redraws the whole list. The row matching row_index gets the
 * gradient chip and white text, and it passes the selection to the registered LanguageInterface so
 * the host can enable its next button. Other rows use the plain chip, with a text colour taken
 * from the night mode preference. After a choice, setMultiLanguageSharedPrefernce writes it to
 * CountrySharedPreference along with fixed defaults.
 */
package com.sylalix.mobile.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class LanguagesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Languages to show; may be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<InitialLanguageModel> list;
    private Context context;
    private int globalCount = 0;
    private LanguageInterface languageInterface;

    /**
     * Ids of the selected languages as strings, kept in insertion order by the LinkedHashSet;
     * after a tap it holds exactly the tapped id.
     */
    private Set<String> selectionString;
    /**
     * Adapter position of the selected row; -1 means nothing is selected, so every row is drawn
     * unselected.
     */
    private int row_index = -1;

    public static class LanguagesViewHolder extends RecyclerView.ViewHolder {
        public TextView languageView;
        public TextView labelText;
        public LinearLayout linearLayout;

        public LanguagesViewHolder(final View view) {
            super(view);
            languageView = (TextView) view.findViewById(R.id.language_name);
            labelText = (TextView) view.findViewById(R.id.label_txt);
            linearLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
        }
    }

    /**
     * Binds one row; the click listener captures this row's model and position, so a tap selects
     * exactly the item bound here.
     */
    private void setData(final LanguagesViewHolder holder, final InitialLanguageModel initialLanguageModel, final int position) {
        holder.languageView.setText(initialLanguageModel.getName());
        holder.labelText.setText(Utils.getLanguageFirstLetter(initialLanguageModel.getId()));

        // Single selection: the tapped language replaces any previous one
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means the set never holds more than the one id added below.
                selectionString.clear();

                if(selectionString.isEmpty()){
                    selectionString.add(String.valueOf(initialLanguageModel.getId()));
                    row_index = position;
                    // A full refresh is needed so the previously selected row is rebound and loses
                    // its highlight, not only the tapped row.
                    notifyDataSetChanged();
                }
            }
        });

        if (row_index == position) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language_gradient);
            holder.languageView.setTextColor(context.getResources().getColor(R.color.white));
            holder.labelText.setTextColor(context.getResources().getColor(R.color.white));
            // Runs on every bind of the selected row, so the listener can be told about the same
            // selection more than once.
            updateLanguageNextButton();

        } else {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language);

            // Night mode value 0 picks black text on the plain chip; any other value picks white.
            if (0 == (CountrySharedPreference.getInstance().getNightMode())) {
                holder.languageView.setTextColor(context.getResources().getColor(R.color.black));
                holder.labelText.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.languageView.setTextColor(context.getResources().getColor(R.color.white));
                holder.labelText.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Reports whether anything is selected and passes the live set itself, so later taps change
     * the set the listener holds.
     */
    private void updateLanguageNextButton() {
        if (languageInterface != null) {
            languageInterface.toggleLanguageNextButton((selectionString != null && selectionString.size() > 0), selectionString);
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only LanguagesViewHolder rows are bound, and onCreateViewHolder creates no other kind.
        if (holder instanceof LanguagesViewHolder) {
            setData((LanguagesViewHolder) holder, list.get(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.language_item_new, parent, false);
        return new LanguagesViewHolder(view);
    }

    /**
     * The selection starts empty and row_index starts at -1, so no row is highlighted until the
     * user taps one.
     */
    public LanguagesRecyclerViewAdapter(ArrayList<InitialLanguageModel> list, Context context) {
        this.context = context;
        this.list = list;
        selectionString = new LinkedHashSet<>();

    }

    public void setLanguageInterface(LanguageInterface languageInterface) {
        this.languageInterface = languageInterface;
    }

    /**
     * Callback for the screen that hosts the list; status is true when at least one language id is
     * in the set.
     */
    public interface LanguageInterface {
        void toggleLanguageNextButton(boolean status, Set<String> selectionString);
    }

    /**
     * Saves the selection and writes nothing when the set is empty. The ids are joined with
     * commas, so a set {"3"} gives "3,", which is trimmed to "3". That string is stored as the
     * multi-language id and passed to Util.fetchAppLanguageId to get langID.
     */
    public void setMultiLanguageSharedPrefernce() {

        StringBuilder languageId = new StringBuilder();
        if (selectionString != null && selectionString.size() > 0) {
            for (String language : selectionString) {
                languageId.append(language + ",");
            }

            String mSubString = languageId.substring(0, languageId.length() - 1).toString();
            int langID = Util.fetchAppLanguageId(mSubString);
            CountrySharedPreference.getInstance().putMultiAppLanguageId(mSubString);

            // Selections "7" and "8" use app language 1
            if (!"7".equalsIgnoreCase(mSubString) && !"8".equalsIgnoreCase(mSubString)) {
                CountrySharedPreference.getInstance().putAppLanguageId(langID);
            } else {
                CountrySharedPreference.getInstance().putAppLanguageId(1);
            }
            // Both branches store langID as the language id; only the app language id differs
            // between them.
            CountrySharedPreference.getInstance().putLanguageId(langID);
            // Every save resets image quality to 0 and the push notification and light weight
            // flags to 1.
            CountrySharedPreference.getInstance().putImageQuality(0);
            CountrySharedPreference.getInstance().putPushNoti(1);
            CountrySharedPreference.getInstance().putLightWeight(1);
        }
    }
}
