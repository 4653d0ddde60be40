/*
 * Picks a font for a view by language and by role (regular, semi-bold, bold, title or description)
 * and applies it to that view, or to every TextView nested under it. Language ids are numeric
 * strings compared against the LANG_ constants. Any id not listed falls through to the Roboto
 * fonts, and English, or an empty id in the title setters, uses the English fonts. The body-text
 * setters also change text size and line height using a size read from the view. The setters that
 * take no language id resolve the app language from AppContext first, and adjustFontViews routes
 * each CustomFontTextView to the setter matching its typeface tag. Typeface objects come from
 * TypefaceCache, except in setFontTextInputLayout, which loads them from assets on every call.
 */
package com.sylalix.mobile.utils.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.Util;

/**
 * Static helpers with no instance state; the only shared state they touch is the AppContext
 * singleton and TypefaceCache.
 */
public class TypefaceUtils {
    /**
     * Extra spacing passed as the first argument of TextView.setLineSpacing, which Android adds in
     * pixels on top of the multiplied line height.
     */
    public static final float TEXT_LINE_SPACING_EXTRA = 1.0f;
    /**
     * Line spacing multiplier used by both title setters that change spacing (bold and semi-bold
     * titles).
     */
    public static final float TEXT_LINE_SPACING_MULTIPLIER = 1.1f;
    private static final String TAG = "TypefaceUtils";
    public static final float TEXT_TELUGU_LINE_SPACING_MULTIPLIER = 0.75f;
    /**
     * Language ids are strings, so every comparison below uses equals, and an id of "0" or an
     * empty string means no language was given.
     */
    public static final String LANG_ENGLISH = "1";
    public static final String LANG_TELUGU = "2";
    public static final String LANG_HINDI = "3";
    public static final String LANG_GUJARATHI = "9";

    /**
     * Tag values that CustomFontTextView.getCustomTypeface may return; adjustFontViews compares
     * them exactly, with case and hyphens included.
     */
    private static final String FONT_REGULAR = "regular";
    private static final String FONT_SEMI_BOLD = "semi-bold";
    private static final String FONT_BOLD = "bold";
    private static final String FONT_TITLE_REGULAR = "title-regular";
    private static final String FONT_TITLE_BOLD = "title-bold";
    private static final String FONT_TITLE_SEMI_BOLD = "title-semi-bold";
    private static final String FONT_DESCRIPTION = "description";

    /**
     * Applies the language's font to each view according to its own typeface tag. Array elements
     * that are not CustomFontTextView, null included, are only logged. The title and description
     * setters receive languageId unchanged, so "0" is not resolved for them the way the body-text
     * setters resolve it.
     */
    public static void adjustFontViews(TextView[] views, String languageId) {
        for (TextView textView : views) {
            if (!(textView instanceof CustomFontTextView)) {
                Log. w(TAG, "adjustFontViews not extending " + textView);
                continue;
            }

            CustomFontTextView customFontTextView = (CustomFontTextView) textView;
            String customTypeface = customFontTextView. getCustomTypeface();
            // Each branch tests for null before calling equals, so a view with no tag reaches the
            // final else instead of throwing.
            if (customTypeface != null && customTypeface.equals(FONT_SEMI_BOLD)) {
                setFontSemiBold(customFontTextView, customFontTextView. getContext(), languageId);
            } else if (customTypeface != null && customTypeface.equals(FONT_BOLD)) {
                setFontExtraBold(customFontTextView, customFontTextView.getContext(), languageId);
            } else if (customTypeface != null && customTypeface.equals(FONT_REGULAR)) {
                setFontRegular(customFontTextView, customFontTextView.getContext(), languageId);
            } else if (customTypeface != null && customTypeface.equals(FONT_TITLE_REGULAR)) {
                setRegularTitle(customFontTextView, customFontTextView.getContext(), languageId);
            } else if (customTypeface != null && customTypeface.equals(FONT_TITLE_BOLD)) {
                setBoldTitle(customFontTextView, customFontTextView.getContext(), languageId);
            } else if (customTypeface != null && customTypeface.equals(FONT_TITLE_SEMI_BOLD)) {
                setSemiBoldTitle(customFontTextView, customFontTextView.getContext(), languageId);
            } else if (customTypeface != null && customTypeface.equals(FONT_DESCRIPTION)) {
                setDescription(customFontTextView, customFontTextView.getContext(), languageId);
            } else {
                // A missing or unknown tag is treated as regular body text.
                setFontRegular(customFontTextView, customFontTextView. getContext(), languageId);
            }
        }
    }


    /**
     * Returns the regular Typeface for a language without touching any view, or null when context
     * is null. Example: "3" yields the Hindi regular font, "1" the English one, and "5" the Roboto
     * regular fallback.
     */
    public static Typeface getFontRegular(Context context, String languageId){
        if (context == null) {
            return null;
        }
        // An empty id or "0" is replaced by the app's current language id from AppContext,
        // converted with String.valueOf.
        if (TextUtils.isEmpty(languageId)||languageId.equals("0")){
            languageId= String.valueOf(AppContext.getInstance().getLangId());
        }
        // The isEmpty check runs again because the id read from AppContext may itself be empty; an
        // empty id then picks the English font.
        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                // The application context is passed to the cache, so the cache is not tied to a
                // short-lived Activity context.
                return TypefaceCache.getTypeface(context.getApplicationContext(),context.getResources().getString(R.string.font_notos_sans_gujarathi_regular));
            }else if(languageId.equals(LANG_TELUGU)){
                return TypefaceCache.getTypeface(context. getApplicationContext(),context.getResources().getString(R.string.font_telugu_regular));
            }else if(languageId.equals(LANG_HINDI)){
                return TypefaceCache.getTypeface(context. getApplicationContext(),context.getResources().getString(R.string.font_hindi_regular));
            }
            else{
                return TypefaceCache.getTypeface(context.getApplicationContext(),context.getResources().getString(R.string.font_roboto_regular));
            }
        }else{
            return TypefaceCache.getTypeface(context.getApplicationContext(),context.getResources().getString(R.string.font_english_regular));
        }
    }

    /**
     * Semi-bold counterpart of getFontRegular, with the same null-context return and language
     * resolution. The Gujarati and fallback branches read the bold font resources.
     */
    public static Typeface getFontSemiBold(Context context, String languageId){
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(languageId)||languageId.equals("0")){
            languageId= String.valueOf(AppContext.getInstance().getLangId());
        }

        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                return TypefaceCache.getTypeface(context.getApplicationContext(),context.getResources().getString(R.string.font_notos_sans_gujarathi_bold));
            }else if(languageId.equals(LANG_TELUGU)){
                return TypefaceCache.getTypeface(context. getApplicationContext(),context.getResources().getString(R.string.font_telugu_semi_bold));
            }else if(languageId.equals(LANG_HINDI)){
                return TypefaceCache.getTypeface(context. getApplicationContext(),context.getResources().getString(R.string.font_hindi_semi_bold));
            }
            else{
                return TypefaceCache.getTypeface(context.getApplicationContext(),context.getResources().getString(R.string.font_roboto_bold));
            }
        }else{
            return TypefaceCache.getTypeface(context.getApplicationContext(),context.getResources().getString(R.string.font_english_semi_bold));
        }
    }

    /**
     * The two-argument setters all read the language from AppContext.getAppLanguageId, whereas the
     * three-argument versions resolve "0" through getLangId.
     */
    public static void setBoldTitle(View view, Context context){
        setBoldTitle(view,context, AppContext.getInstance().getAppLanguageId());
    }

    public static void setDescription(View view, Context context){
        setDescription(view,context, AppContext.getInstance().getAppLanguageId());
    }

    public static void setFontExtraBold(View view, Context context){
        setFontExtraBold(view,context, AppContext.getInstance().getAppLanguageId());
    }

    public static void setFontRegular(View view, Context context){
        setFontRegular(view,context, AppContext.getInstance().getAppLanguageId());
    }

    public static void setFontSemiBold(View view, Context context){
        setFontSemiBold(view,context, AppContext.getInstance().getAppLanguageId());
    }
    /**
     * Sets the regular font on a TextInputLayout for the app language. Typeface.createFromAsset
     * builds a new Typeface on each call instead of reading the cache, and the asset path is the
     * font string resource itself.
     */
    public static void setFontTextInputLayout(TextInputLayout view, Context context){
        if(view==null||context==null)
            return;

        String languageId= AppContext.getInstance().getAppLanguageId();
        // Here an empty id selects English directly, and "0" is not treated specially, so it falls
        // to the Roboto branch.
        if (TextUtils.isEmpty(languageId)||languageId.equals(LANG_ENGLISH)){
            view.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.font_english_regular)));
        }else{
            if(languageId.equals(LANG_GUJARATHI)){
                view.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.font_notos_sans_gujarathi_regular)));
            }else if(languageId.equals(LANG_TELUGU)){
                view.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.font_telugu_regular)));
            }else if(languageId.equals(LANG_HINDI)){
                view.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.font_hindi_regular)));
            }
            else{
                view.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.font_roboto_regular)));
            }
        }
    }
    public static void setRegularTitle(View view, Context context){
        setRegularTitle(view,context, AppContext.getInstance().getAppLanguageId());
    }

    public static void setSemiBoldTitle(View view, Context context){
        setSemiBoldTitle(view,context, AppContext.getInstance().getAppLanguageId());
    }

    /**
     * Sets the named cached font on a TextView, or walks a ViewGroup depth first and sets it on
     * every descendant TextView. Children that are neither are left alone. A null view or empty
     * name does nothing.
     */
    public static void setTypeface(View view, String typefaceName){
        if (view == null || TextUtils.isEmpty(typefaceName))
            return;

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i=0; i<vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                // A child is checked for TextView before ViewGroup, so a TextView subclass that is
                // also a ViewGroup gets the font and its own children are not visited.
                if (child instanceof TextView) {
                    // The lookup runs once for each matching child; if the cache returns null,
                    // that child keeps its current font.
                    Typeface typeface = TypefaceCache.getTypeface(typefaceName);
                    if (typeface != null) {
                        ((TextView) child).setTypeface(typeface);
                    }
                } else if (child instanceof ViewGroup) {
                    // Recursing with the same name reaches TextViews at any depth, such as a label
                    // inside a LinearLayout inside the root.
                    setTypeface(child, typefaceName);
                }
            }
        } else {
            Typeface typeface = TypefaceCache.getTypeface(typefaceName);
            if (typeface != null)
                ((TextView) view).setTypeface(typeface);
        }
    }

    /**
     * Same traversal as setTypeface, but each TextView that receives the font also gets line
     * spacing set to the given multiplier plus TEXT_LINE_SPACING_EXTRA. TextViews whose lookup
     * returns null keep both their font and their spacing.
     */
    private static void setTypefaceWithLineSpaceMultiplier(View view, String typefaceName, float lineSpacingMultiplier){
        if (view == null || TextUtils.isEmpty(typefaceName))
            return;

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i=0; i<vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof TextView) {
                    Typeface typeface = TypefaceCache.getTypeface(typefaceName);
                    if (typeface != null) {
                        ((TextView) child).setTypeface(typeface);
                        ((TextView) child).setLineSpacing(TEXT_LINE_SPACING_EXTRA,lineSpacingMultiplier);
                    }
                } else if (child instanceof ViewGroup) {
                    setTypefaceWithLineSpaceMultiplier(child, typefaceName,lineSpacingMultiplier);
                }
            }
        } else {
            Typeface typeface = TypefaceCache.getTypeface(typefaceName);
            // Unlike the two-argument setTypeface, a lone view is checked for TextView first, so
            // any other kind of view is skipped.
            if (typeface != null && view instanceof  TextView) {
                ((TextView) view).setTypeface(typeface);
                ((TextView) view).setLineSpacing(TEXT_LINE_SPACING_EXTRA,lineSpacingMultiplier);
            }
        }
    }

    /**
     * Sets the bold body font and, for Telugu, Hindi and English, also rescales text size and line
     * height from the size read by Util.getTextSize. Gujarati and other languages change only the
     * font.
     */
    public static void setFontExtraBold(View view, Context context,String langId) {
        if (view == null || context == null)
            return;
        // The size is read before any branch because the Telugu, Hindi and English sizes are
        // derived from it. It is read even for languages that do not use it.
        int textSize = Util.getTextSize(view, context);
        String languageId=langId;
        // An id of "0" or empty is resolved through AppContext.getLangId, the same way as in
        // getFontRegular.
        if (TextUtils.isEmpty(languageId)||languageId.equals("0")){
            languageId= String.valueOf(AppContext.getInstance().getLangId());
        }
        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                String typefaceName=context.getResources().getString(R.string.font_notos_sans_gujarathi_bold);
                setTypeface(view,typefaceName);
            }else if(languageId.equals(LANG_TELUGU)){
                String typefaceName=context. getResources().getString(R.string.font_telugu_bold);
                // Telugu shrinks text by 2 and uses 1.4 times that as line height. Example: size
                // 16 gives size 14 and height 19.6, which setLineHeight later truncates to 19
                // pixels on API 28 and newer.
                int spacing=textSize-2;
                setTypeface(view,typefaceName,spacing,(float) (spacing*1.4),1f);
            }else if(languageId.equals(LANG_HINDI)){
                String typefaceName=context. getResources().getString(R.string.font_hindi_bold);
                // Hindi shrinks text by 1 with 1.6 times line height. Example: size 16 gives size
                // 15 and height 24.
                int spacing=textSize-1;
                setTypeface(view,typefaceName,spacing,(float) (spacing*1.6),1f);
            }
            else{
                String typefaceName=context.getResources().getString(R.string.font_roboto_bold);
                setTypeface(view,typefaceName);
            }
        }else{
            String typefaceName=context.getResources().getString(R.string.font_english_bold);
            // English keeps the original size with 1.8 times line height. Example: size 16 gives
            // height 28.8, truncated to 28.
            setTypeface(view,typefaceName,textSize,(float) (textSize*1.8),1f);
        }
    }

    /**
     * Regular-weight version of setFontExtraBold with the same language resolution and Gujarati
     * and fallback behaviour, but with different size offsets and line heights.
     */
    public static void setFontRegular(View view, Context context,String langId) {
        if (view == null || context == null)
            return;
        int textSize = Util.getTextSize(view, context);
        String languageId=langId;
        if (TextUtils.isEmpty(languageId)||languageId.equals("0")){
            languageId= String.valueOf(AppContext.getInstance().getLangId());
        }
        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                String typefaceName=context.getResources().getString(R.string.font_notos_sans_gujarathi_regular);
                setTypeface(view,typefaceName);
            }else if(languageId.equals(LANG_TELUGU)){
                String typefaceName=context.getResources().getString(R.string.font_telugu_regular);
                // Telugu regular uses one size smaller and a line height equal to that size.
                // Example: size 16 gives size 15 and height 15 pixels.
                int spacing=textSize-1;
                setTypeface(view,typefaceName,spacing,spacing,1f);
            }else if(languageId.equals(LANG_HINDI)){
                String typefaceName=context. getResources().getString(R.string.font_hindi_regular);
                // Hindi regular keeps the original size, and the line height equals it. Example:
                // size 16 gives size 16 and height 16.
                int spacing=textSize;
                setTypeface(view,typefaceName,spacing,(spacing),1f);
            }
            else{
                String typefaceName=context.getResources().getString(R.string.font_roboto_regular);
                setTypeface(view,typefaceName);
            }
        }else{
            String typefaceName=context.getResources().getString(R.string.font_english_regular);
            // English regular uses the same 1.8 ratio as the bold setter, so size 14 gives height
            // 25.2, truncated to 25.
            setTypeface(view,typefaceName,textSize,(float) (textSize*1.8),1f);
        }
    }

    /**
     * Semi-bold version of setFontExtraBold. The Telugu, Hindi and English size and height
     * formulas are identical to the bold ones, and only the font resources differ.
     */
    public static void setFontSemiBold(View view, Context context,String langId) {
        if (view == null || context == null)
            return;
        int textSize = Util.getTextSize(view, context);
        String languageId=langId;
        if (TextUtils.isEmpty(languageId)||languageId.equals("0")){
            languageId= String.valueOf(AppContext.getInstance().getLangId());
        }

        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                String typefaceName=context.getResources().getString(R.string.font_notos_sans_gujarathi_semi_bold);
                setTypeface(view,typefaceName);
            }else if(languageId.equals(LANG_TELUGU)){
                String typefaceName=context. getResources().getString(R.string.font_telugu_semi_bold);
                // Same rule as the bold Telugu branch: size 18 gives size 16 and height 22.4,
                // applied as 22.
                int spacing=textSize-2;
                setTypeface(view,typefaceName,spacing,(float) (spacing*1.4),1f);
            }else if(languageId.equals(LANG_HINDI)){
                String typefaceName=context. getResources().getString(R.string.font_hindi_semi_bold);
                int spacing=textSize-1;
                setTypeface(view,typefaceName,spacing,(float) (spacing*1.6),1f);
            }
            else{
                String typefaceName=context.getResources().getString(R.string.font_roboto_semi_bold);
                setTypeface(view,typefaceName);
            }
        }else{
            String typefaceName=context.getResources().getString(R.string.font_english_semi_bold);
            setTypeface(view,typefaceName,textSize,(float) (textSize*1.8),1f);
        }
    }
    /**
     * Sets the bold title font with TEXT_LINE_SPACING_MULTIPLIER for every language and leaves
     * text size unchanged. langId is used as given: empty picks English, and "0" is not resolved,
     * so it takes the Roboto fallback.
     */
    public static void setBoldTitle(View view, Context context,String langId) {
        if (view == null || context == null)
            return;
        String languageId=langId;
        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                String typefaceName=context.getResources().getString(R.string.font_notos_sans_gujarathi_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }else if(languageId.equals(LANG_TELUGU)){
                String typefaceName=context. getResources().getString(R.string.font_telugu_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }else if(languageId.equals(LANG_HINDI)){
                String typefaceName=context. getResources().getString(R.string.font_hindi_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }
            else{
                String typefaceName=context.getResources().getString(R.string.font_roboto_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }
        }else{
            String typefaceName=context.getResources().getString(R.string.font_english_bold);
            setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
        }
    }

    /**
     * Sets the regular font with slightly wider line spacing for description text. Text size is
     * unchanged, and empty or "0" ids behave as in setBoldTitle.
     */
    public static void setDescription(View view, Context context,String langId) {
        if (view == null || context == null)
            return;
        String languageId=langId;
        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                String typefaceName=context.getResources().getString(R.string.font_notos_sans_gujarathi_regular);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,1.15f);
            }else if(languageId.equals(LANG_TELUGU)){
                String typefaceName=context. getResources().getString(R.string.font_telugu_regular);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,1.15f);
            }else if(languageId.equals(LANG_HINDI)){
                String typefaceName=context. getResources().getString(R.string.font_hindi_regular);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,1.15f);
            }
            else{
                String typefaceName=context.getResources().getString(R.string.font_roboto_regular);
                // The Roboto fallback is the only branch that uses 1.25 instead of 1.15.
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,1.25f);
            }
        }else{
            String typefaceName=context.getResources().getString(R.string.font_english_regular);
            setTypefaceWithLineSpaceMultiplier(view,typefaceName,1.15f);
        }
    }
    /**
     * Sets only the regular font, through the two-argument setTypeface, so line spacing and size
     * stay as they are. Ids are matched the same way as in setBoldTitle.
     */
    public static void setRegularTitle(View view, Context context,String langId) {
        if (view == null || context == null)
            return;
        String languageId=langId;
        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                String typefaceName=context.getResources().getString(R.string.font_notos_sans_gujarathi_regular);
                setTypeface(view,typefaceName);
            }else if(languageId.equals(LANG_TELUGU)){
                String typefaceName=context. getResources().getString(R.string.font_telugu_regular);
                setTypeface(view,typefaceName);
            }else if(languageId.equals(LANG_HINDI)){
                String typefaceName=context. getResources().getString(R.string.font_hindi_regular);
                setTypeface(view,typefaceName);
            }
            else{
                String typefaceName=context.getResources().getString(R.string.font_roboto_regular);
                setTypeface(view,typefaceName);
            }
        }else{
            String typefaceName=context.getResources().getString(R.string.font_english_regular);
            setTypeface(view,typefaceName);
        }
    }

    /**
     * Semi-bold title counterpart of setBoldTitle, with the same spacing multiplier and the same
     * handling of empty and "0" ids.
     */
    public static void setSemiBoldTitle(View view, Context context,String langId) {
        if (view == null || context == null)
            return;
        String languageId=langId;
        if (!TextUtils.isEmpty(languageId)&&!languageId.equals(LANG_ENGLISH)){
            if(languageId.equals(LANG_GUJARATHI)){
                String typefaceName=context.getResources().getString(R.string.font_notos_sans_gujarathi_semi_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }else if(languageId.equals(LANG_TELUGU)){
                String typefaceName=context. getResources().getString(R.string.font_telugu_semi_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }else if(languageId.equals(LANG_HINDI)){
                String typefaceName=context. getResources().getString(R.string.font_hindi_semi_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }
            else{
                String typefaceName=context.getResources().getString(R.string.font_roboto_semi_bold);
                setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
            }
        }else{
            String typefaceName=context.getResources().getString(R.string.font_english_semi_bold);
            setTypefaceWithLineSpaceMultiplier(view,typefaceName,TEXT_LINE_SPACING_MULTIPLIER);
        }
    }

    /**
     * Sets font, text size and line spacing on a TextView or on every TextView under a ViewGroup,
     * plus line height on API 28 and newer. Example: textSize 15 and lineHeight 24.0 give 15 sp
     * text and 24 pixel lines.
     */
    public static void setTypeface(View view, String typefaceName, int textSize, float lineHeight, float lineSpacingMultiplier) {
        if (view == null || TextUtils.isEmpty(typefaceName))
            return;

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i=0; i<vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                // Size and spacing change only when the font lookup succeeds, so a failed lookup
                // leaves the TextView entirely untouched.
                if (child instanceof TextView) {
                    // setTextSize with an int uses the float overload, which Android applies in
                    // scaled pixels (sp).
                    Typeface typeface = TypefaceCache.getTypeface(typefaceName);
                    if (typeface != null) {
                        ((TextView) child).setTypeface(typeface);
                        ((TextView) child).setTextSize((textSize));
                        ((TextView) child).setLineSpacing(TEXT_LINE_SPACING_EXTRA,lineSpacingMultiplier);
                        // TextView.setLineHeight exists only from API 28, so older devices keep
                        // the height given by setLineSpacing. The float height is truncated by the
                        // int cast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                            ((TextView) child).setLineHeight((int)lineHeight);
                        }
                    }
                } else if (child instanceof ViewGroup) {
                    // Nested ViewGroups are processed depth first with the same arguments, so
                    // every level gets identical size and height.
                    setTypeface(child, typefaceName, textSize, lineHeight, lineSpacingMultiplier);
                }
            }
        } else {
            // A lone view is cast to TextView without a type check, so callers must pass a
            // TextView or a ViewGroup.
            Typeface typeface = TypefaceCache.getTypeface(typefaceName);
            if (typeface != null) {
                ((TextView) view).setTypeface(typeface);
                ((TextView) view).setTextSize((textSize));
                ((TextView) view).setLineSpacing(TEXT_LINE_SPACING_EXTRA,TEXT_LINE_SPACING_EXTRA);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    ((TextView) view).setLineHeight((int)lineHeight);
                }
            }
        }
    }
}
