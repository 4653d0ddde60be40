/*
 * Picks a font asset for an app language id, and for some styles also a text size, line height and
 * line spacing, then applies it to one view or to every TextView inside a view tree. The public
 * setters first settle the language id. They then read an asset name from string resources and
 * hand it to one of three recursive appliers, which fetch Typeface objects through TypefaceCache.
 * The two getters and the three-argument regular, bold and semi-bold setters replace an empty or
 * "0" id with AppContext's lang id. The title and description setters and setFontTextInputLayout
 * use the id exactly as given. adjustFontViews sends each view to a setter according to the style
 * name the view declares.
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
 * Only static members; the class keeps no per-instance state, and every call works out its font
 * again from the id it is given.
 */
public class CustomNotificationTypefaceUtils {

    private static final String TAG = CustomNotificationTypefaceUtils.class.getSimpleName();
    /**
     * Style names that adjustFontViews compares with CustomFontTextView.getCustomTypeface();
     * matching is exact and case-sensitive.
     */
    private static final String FONT_REGULAR = "regular";
    private static final String FONT_SEMI_BOLD = "semi-bold";
    private static final String FONT_BOLD = "bold";
    private static final String FONT_TITLE_REGULAR = "title-regular";
    private static final String FONT_TITLE_BOLD = "title-bold";
    private static final String FONT_TITLE_SEMI_BOLD = "title-semi-bold";
    private static final String FONT_DESCRIPTION = "description";
    /**
     * Passed as the first argument of setLineSpacing, so it adds this many pixels to each line on
     * top of the multiplier.
     */
    public static final float TEXT_LINE_SPACING_EXTRA = 1.0f;
    /**
     * Base multiplier for titles; descriptions add 0.05f or 0.15f to it, giving about 1.15 or
     * 1.25.
     */
    public static final float TEXT_LINE_SPACING_MULTIPLIER = 1.1f;
    public static final float TEXT_TELUGU_LINE_SPACING_MULTIPLIER = 0.75f;
    /**
     * Language ids are plain strings compared with equals, so only these exact values select a
     * branch; any other value, such as "8", falls into each method's final else.
     */
    public static final String LANG_ENGLISH = "1";
    public static final String LANG_TELUGU = "2";
    public static final String LANG_HINDI = "3";
    public static final String LANG_TAMIL = "4";
    public static final String LANG_KANNADA = "5";
    public static final String LANG_MALAYALAM = "6";
    public static final String LANG_BENGALI = "7";
    public static final String LANG_GUJARATHI = "9";


    /**
     * Applies the font style each CustomFontTextView declares through getCustomTypeface() for the
     * given language. A null or unknown style name falls back to regular. An element that is not
     * a CustomFontTextView (a null element included) is skipped, and the views after it still get
     * their font.
     */
    public static void adjustFontViews(TextView[] mTextViewArray, String language) {
        // The array itself must not be null, because the enhanced for loop throws
        // NullPointerException on a null array; null elements inside it are handled below.
        for (TextView textView : mTextViewArray) {

            if (textView instanceof CustomFontTextView) {

                CustomFontTextView customFontTextView = (CustomFontTextView) textView;
                String fontName = customFontTextView.getCustomTypeface();

                // Each branch passes the view's own context and the caller's language unchanged,
                // so an empty or "0" language is resolved from AppContext only in the regular,
                // bold and semi-bold setters, not in the title or description ones.
                if (fontName != null && fontName.equals(FONT_SEMI_BOLD)) {
                    setFontSemiBold(customFontTextView, customFontTextView.getContext(), language);
                } else if (fontName != null && fontName.equals(FONT_BOLD)) {
                    setFontExtraBold(customFontTextView, customFontTextView.getContext(), language);
                } else if (fontName != null && fontName.equals(FONT_REGULAR)) {
                    setFontRegular(customFontTextView, customFontTextView.getContext(), language);
                } else if (fontName != null && fontName.equals(FONT_TITLE_REGULAR)) {
                    setRegularTitle(customFontTextView, customFontTextView.getContext(), language);
                } else if (fontName != null && fontName.equals(FONT_TITLE_BOLD)) {
                    setBoldTitle(customFontTextView, customFontTextView.getContext(), language);
                } else if (fontName != null && fontName.equals(FONT_TITLE_SEMI_BOLD)) {
                    setSemiBoldTitle(customFontTextView, customFontTextView.getContext(), language);
                } else if (fontName != null && fontName.equals(FONT_DESCRIPTION)) {
                    setDescription(customFontTextView, customFontTextView.getContext(), language);
                } else {
                    setFontRegular(customFontTextView, customFontTextView.getContext(), language);
                }
            } else {
                // String concatenation turns a null element into the text "null", so the warning
                // is still logged and the loop goes on.
                Log.w(TAG, "adjustFontViews not extending " + textView);
            }
        }
    }

    /**
     * Returns a Typeface object (Default 'Regular')
     *
     * @param context
     * @return typeface for particular language.
     */
    public static Typeface getFontRegular(Context context, String language) {
        // A null context returns null before AppContext is read; callers must also expect null
        // when TypefaceCache could not load the asset.
        if(null == context) return null;
        Typeface mTypeface;
        // TextUtils.isEmpty is true for null as well as "", so a null language is also replaced.
        // For example, "0" here becomes whatever getLangId reports, and if that is "2" the Telugu
        // asset is chosen.
        if (TextUtils.isEmpty(language) || language.equals("0")) {
            language = String.valueOf(AppContext.getInstance().getLangId());
        }

        // Only Gujarati, Telugu and Hindi get their own asset on this path; any other non-English
        // id, for example "4", gets the Roboto regular asset.
        if (!TextUtils.isEmpty(language) && !language.equals(LANG_ENGLISH)) {


            if (language.equals(LANG_GUJARATHI)) {
                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources().getString(R.string.font_notos_sans_gujarathi_regular));
            } else if (language.equals(LANG_TELUGU)) {
                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                        .getString(R.string.font_telugu_regular));
            }else if (language.equals(LANG_HINDI)) {

                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                        .getString(R.string.font_hindi_regular));
            } else {
                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                        .getString(R.string.font_roboto_regular));
            }
        } else {
            mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                    .getString(R.string.font_english_regular));
        }


        // Comes straight from TypefaceCache, so it is null if that asset failed to load, and it is
        // the same shared instance on every later call for the same path.
        return mTypeface;
    }

    /**
     * Returns a Typeface object (Default 'Semi Bold')
     *
     * @param context
     * @return typeface for particular language.
     */
    public static Typeface getFontSemiBold(Context context, String language) {
        // Same null and language fallback rules as getFontRegular.
        if(null == context) return null;
        Typeface mTypeface;
        if (TextUtils.isEmpty(language) || language.equals("0")) {
            language = String.valueOf(AppContext.getInstance().getLangId());
        }


        if (!TextUtils.isEmpty(language) && !language.equals(LANG_ENGLISH)) {


            // Gujarati uses its bold asset here and other unlisted non-English ids use Roboto
            // bold; only Telugu, Hindi and English have a semi-bold asset on this path.
            if (language.equals(LANG_GUJARATHI)) {
                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources().getString(R.string.font_notos_sans_gujarathi_bold));
            } else if (language.equals(LANG_TELUGU)) {
                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                        .getString(R.string.font_telugu_semi_bold));
            }else if (language.equals(LANG_HINDI)) {

                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                        .getString(R.string.font_hindi_semi_bold));
            } else {
                mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                        .getString(R.string.font_roboto_bold));
            }
        } else {
            mTypeface = TypefaceCache.getTypeface(context.getApplicationContext(), context.getResources()
                    .getString(R.string.font_english_semi_bold));
        }


        return mTypeface;
    }

    /**
     * Sets Typeface (Default 'Regular') to TextInputLayout with different languages
     *
     * @param editText
     * @param context
     */
    public static void setFontTextInputLayout(TextInputLayout editText, Context context) {

        // A null layout or context returns without touching anything.
        if (editText == null || context == null) return;


        // There is no "0" fallback here, so "0" counts as an unlisted non-English id and gets
        // Roboto regular.
        String appLanguageId = AppContext.getInstance().getAppLanguageId();


        if (!(TextUtils.isEmpty(appLanguageId)) && !appLanguageId.equals(LANG_ENGLISH)) {

            if (appLanguageId.equals(LANG_GUJARATHI)) {
                // Typeface.createFromAsset runs directly on each call, so this path neither reuses
                // TypefaceCache entries nor catches a load failure the way the cache does.
                editText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        context.getResources().getString(R.string.font_notos_sans_gujarathi_regular)));
            } else if (appLanguageId.equals(LANG_TELUGU)) {
                editText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        context.getResources().getString(R.string.font_telugu_regular)));
            } else if (appLanguageId.equals(LANG_HINDI)) {
                editText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        context.getResources().getString(R.string.font_hindi_regular)));
            } else {
                editText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                        context.getResources().getString(R.string.font_roboto_regular)));
            }
        } else {
            editText.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    context.getResources().getString(R.string.font_english_regular)));
        }
    }

    /**
     * Sets Typeface (Default 'Bold') to the View with different languages
     *
     * @param view
     * @param context
     */
    public static void setFontExtraBold(View view, Context context) {

        // The two-argument overloads read getAppLanguageId and delegate; whether an empty or "0"
        // id is then replaced depends on the three-argument version.
        String appLanguageId = AppContext.getInstance().getAppLanguageId();

        setFontExtraBold(view, context, appLanguageId);
    }

    /**
     * Sets Typeface (Default 'Regular') to the View with different languages
     *
     * @param view
     * @param context
     */
    public static void setFontRegular(View view, Context context) {

        String appLanguageId = AppContext.getInstance().getAppLanguageId();

        setFontRegular(view, context, appLanguageId);

    }

    /**
     * Sets Typeface (Default 'Semi Bold') to the View with different languages
     *
     * @param view
     * @param context
     */
    public static void setFontSemiBold(View view, Context context) {

        String appLanguageId = AppContext.getInstance().getAppLanguageId();

        setFontSemiBold(view, context, appLanguageId);

    }


    public static void setBoldTitle(View view, Context context) {

        // The title and description delegates pass the id through unchanged, so an empty or null
        // id lands on the English branch and "0" on the unlisted non-English branch.
        String appLanguageId = AppContext.getInstance().getAppLanguageId();
        setBoldTitle(view, context, appLanguageId);

    }

    public static void setDescription(View view, Context context) {

        String appLanguageId = AppContext.getInstance().getAppLanguageId();

        setDescription(view, context, appLanguageId);
    }

    public static void setRegularTitle(View view, Context context) {

        String appLanguageId = AppContext.getInstance().getAppLanguageId();
        setRegularTitle(view, context, appLanguageId);

    }

    public static void setSemiBoldTitle(View view, Context context) {

        String appLanguageId = AppContext.getInstance().getAppLanguageId();
        setSemiBoldTitle(view, context, appLanguageId);

    }

    /**
     * Change typeface of all TextViews in a View (recursively)
     *
     * @param view
     * @param fontName
     */
    public static void setTypeface(View view, String fontName) {

        // Returns before any cast or lookup when there is nothing to style.
        if (view == null || TextUtils.isEmpty(fontName)) return;

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order. A TextView child is styled but not descended
            // into, a nested group is walked by recursion, and any other plain View is left alone.
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View currentView = group.getChildAt(i);
                if (currentView instanceof TextView) {

                    // The lookup runs once per TextView; only the first one for a path loads the
                    // asset, and later ones read the cache map.
                    Typeface typeface = TypefaceCache.getTypeface(fontName);
                    if (typeface != null) {
                        ((TextView) currentView).setTypeface(typeface);
                    }
                } else if (currentView instanceof ViewGroup) {
                    setTypeface(currentView, fontName);
                }
            }
        } else {
            // A view that is not a group is treated as a TextView: when the typeface loads, the
            // cast throws ClassCastException for any other view type.
            Typeface typeface = TypefaceCache.getTypeface(fontName);
            if (typeface != null) {
                ((TextView) view).setTypeface(typeface);
            }

        }

    }

    /**
     * Change typeface of all TextViews in a View (recursively)
     *
     * @param view
     * @param fontName
     */
    public static void setTypeface(View view, String fontName, int textSize, float lineHeight, float lineSpaceMultiplier) {

        // TextViews at any depth get the typeface, text size, line height and spacing together.
        // A TextView is only touched when its typeface loaded.
        if (view == null || TextUtils.isEmpty(fontName)) return;

        // The walk is the same as in the two-argument setTypeface: TextViews are styled, nested
        // groups are recursed into, and other views are skipped.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View currentView = group.getChildAt(i);
                if (currentView instanceof TextView) {

                    Typeface typeface = TypefaceCache.getTypeface(fontName);
                    if (typeface != null) {
                        TextView textView = ((TextView) currentView);
                        textView.setTypeface(typeface);
                        // The one-argument setTextSize reads the value in scaled pixels (sp).
                        textView.setTextSize(textSize);
                        // Spacing becomes 1.0 extra pixel per line times the caller's multiplier.
                        textView.setLineSpacing(TEXT_LINE_SPACING_EXTRA, lineSpaceMultiplier);
                        // setLineHeight exists only from API 28 (P); on older devices only the
                        // typeface, size and spacing change.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // The cast truncates: a size of 14 with the 1.4 factor gives 19.6,
                            // which is set as 19.
                            textView.setLineHeight((int) lineHeight);
                        }
                    }
                } else if (currentView instanceof ViewGroup) {
                    setTypeface(currentView, fontName, textSize, lineHeight, lineSpaceMultiplier);
                }
            }
        } else {
            Typeface typeface = TypefaceCache.getTypeface(fontName);
            if (typeface != null) {
                TextView textView = ((TextView) view);
                textView.setTypeface(typeface);
                textView.setTextSize(textSize);
                // This branch passes TEXT_LINE_SPACING_EXTRA (1.0) as the multiplier rather than
                // lineSpaceMultiplier; every caller in this class passes 1.0f, so the result
                // matches the group branch.
                textView.setLineSpacing(TEXT_LINE_SPACING_EXTRA, TEXT_LINE_SPACING_EXTRA);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    textView.setLineHeight((int) lineHeight);
                }
            }

        }

    }



    /**
     * Change typeface of all TextViews in a View (recursively)
     *
     * @param view
     * @param fontName
     */
    private static void setTypefaceWithLineSpaceMultiplier(View view, String fontName, float lineSpaceMultiplier) {

        if (view == null || TextUtils.isEmpty(fontName)) return;

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View currentView = group.getChildAt(i);
                if (currentView instanceof TextView) {

                    Typeface typeface = TypefaceCache.getTypeface(fontName);
                    if (typeface != null) {
                        TextView textView = ((TextView) currentView);
                        textView.setTypeface(typeface);
                        // Changes typeface and line spacing only; text size and line height stay
                        // as they were.
                        textView.setLineSpacing(TEXT_LINE_SPACING_EXTRA, lineSpaceMultiplier);
                    }
                } else if (currentView instanceof ViewGroup) {
                    setTypefaceWithLineSpaceMultiplier(currentView, fontName, lineSpaceMultiplier);
                }
            }
        } else {
            Typeface typeface = TypefaceCache.getTypeface(fontName);
            if (typeface != null) {
                // Unlike setTypeface, a lone view that is not a TextView is skipped instead of
                // cast.
                if (view instanceof TextView) {
                    TextView textView = ((TextView) view);
                    textView.setTypeface(typeface);
                    textView.setLineSpacing(TEXT_LINE_SPACING_EXTRA, lineSpaceMultiplier);
                }
            }

        }

    }




    public static void setFontExtraBold(View view, Context context, String appLanguageId) {

        if (view == null || context == null) return;
        // The size is read before the language is resolved; the Telugu, Hindi and English branches
        // derive both the new size and the line height from it.
        int actualSize = Util.getTextSize(view, context);
        // An empty, null or "0" id is replaced by AppContext's lang id before the branch is
        // chosen.
        if (TextUtils.isEmpty(appLanguageId) || appLanguageId.equals("0")) {
            appLanguageId = String.valueOf(AppContext.getInstance().getLangId());
        }
        if (!(TextUtils.isEmpty(appLanguageId)) && !appLanguageId.equals(LANG_ENGLISH)) {

            if (appLanguageId.equals(LANG_GUJARATHI)) {
                // Gujarati and unlisted non-English ids change only the typeface; size and spacing
                // stay as they were.
                setTypeface(view, context.getResources().getString(R.string.font_notos_sans_gujarathi_bold));

            } else if (appLanguageId.equals(LANG_TELUGU)) {
                // Use -2  as size to adjust the exact size
                String fontName = context.getResources().getString(R.string.font_telugu_bold);
                // For example, an actual size of 16 becomes 14, with line height 14 × 1.4 = 19.6,
                // set as 19 on API 28 and above.
                int size = actualSize - 2;
                setTypeface(view, fontName, size, (float) (size* 1.4), 1.0f);

            }  else if (appLanguageId.equals(LANG_HINDI)) {
                // Use -1  as size to adjust the exact size
                String fontName = context.getResources().getString(R.string.font_hindi_bold);
                // For example, 16 becomes 15, with line height 15 × 1.6 = 24.0.
                int size = actualSize - 1;
                setTypeface(view, fontName, size, (float)(size*1.6), 1.0f);
            }
            else {
                setTypeface(view, context.getResources().getString(R.string.font_roboto_bold));
            }


        } else {
            // English keeps the actual size and uses the largest factor: 16 gives a line height of
            // 28.8, set as 28.
            setTypeface(view, context.getResources().getString(R.string.font_english_bold), actualSize,
                    (float)(actualSize*1.8), 1.0f);
        }
    }

    public static void setFontRegular(View view, Context context, String appLanguageId) {
        // Util.getTextSize is not read here, because this path never changes the text size.
        if (view == null || context == null) return;


        if (TextUtils.isEmpty(appLanguageId) || appLanguageId.equals("0")) {
            appLanguageId = String.valueOf(AppContext.getInstance().getLangId());
        }

        // All seven non-English ids get a Noto Sans asset with a 1.0 multiplier, so only the
        // typeface and 1 extra pixel of spacing change.
        if (!TextUtils.isEmpty(appLanguageId) && !appLanguageId.equals(LANG_ENGLISH)) {

            if (appLanguageId.equals(LANG_GUJARATHI)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_gujarathi_regular),
                        1.0f);
            } else if (appLanguageId.equals(LANG_TELUGU)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_telugu_regular),
                        1.0f);
            } else if (appLanguageId.equals(LANG_HINDI)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_hindi_regular),
                        1.0f);
            } else if (appLanguageId.equals(LANG_KANNADA)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_kannada_regular),
                        1.0f);
            } else if (appLanguageId.equals(LANG_TAMIL)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_tamil_regular),
                        1.0f);
            } else if (appLanguageId.equals(LANG_MALAYALAM)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_malayalam_regular),
                        1.0f);
            } else if (appLanguageId.equals(LANG_BENGALI)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_bengali_regular),
                        1.0f);
            } else {
                // An unlisted id, such as "8", gets the same English Noto Sans asset as English
                // itself.
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_english_regular),
                        1.0f);
            }
        } else {
            setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_english_regular),
                    1.0f);
        }

    }

    public static void setFontSemiBold(View view, Context context, String appLanguageId) {
        if (view == null || context == null) return;
        // Mirrors setFontExtraBold with semi-bold assets, using the same size offsets and
        // line-height factors.
        int actualSize = Util.getTextSize(view, context);
        if (TextUtils.isEmpty(appLanguageId) || appLanguageId.equals("0")) {
            appLanguageId = String.valueOf(AppContext.getInstance().getLangId());
        }
        if (!(TextUtils.isEmpty(appLanguageId)) && !appLanguageId.equals(LANG_ENGLISH)) {

            if (appLanguageId.equals(LANG_GUJARATHI)) {
                // Gujarati and unlisted non-English ids change only the typeface.
                setTypeface(view, context.getResources().getString(R.string.font_notos_sans_gujarathi_semi_bold));
            } else if (appLanguageId.equals(LANG_TELUGU)) {
                // Use -2  as size to adjust the exact size
                String fontName = context.getResources().getString(R.string.font_telugu_semi_bold);
                int size = actualSize - 2;
                // For example, 16 becomes 14, with line height 19.6, set as 19.
                setTypeface(view, fontName, size, (float)(size*1.4), 1.0f);
            } else if (appLanguageId.equals(LANG_HINDI)) {
                // Use -1  as size to adjust the exact size
                String fontName = context.getResources().getString(R.string.font_hindi_semi_bold);
                int size = actualSize - 1;
                setTypeface(view, fontName, size, (float)(size*1.6), 1.0f);
            } else {
                setTypeface(view, context.getResources().getString(R.string.font_roboto_semi_bold));
            }
        } else {
            // English keeps the actual size: 15 gives a line height of 27.0.
            setTypeface(view, context.getResources().getString(R.string.font_english_semi_bold), actualSize,
                    (float)(actualSize*1.8), 1.0f);
        }
    }

    public static void setBoldTitle(View view, Context context, String appLanguageId) {

        // There is no language fallback: a null or empty id takes the English branch, and "0"
        // takes the Roboto bold branch.
        if (view == null || context == null) return;

        if (!(TextUtils.isEmpty(appLanguageId)) && !appLanguageId.equals(LANG_ENGLISH)) {

            if (appLanguageId.equals(LANG_GUJARATHI)) {
                // Every bold title branch uses the 1.1 multiplier and leaves text size untouched.
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_gujarathi_bold),
                        TEXT_LINE_SPACING_MULTIPLIER);
            } else if (appLanguageId.equals(LANG_TELUGU)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_telugu_bold),
                        TEXT_LINE_SPACING_MULTIPLIER);
            } else if (appLanguageId.equals(LANG_HINDI)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_hindi_bold), TEXT_LINE_SPACING_MULTIPLIER);
            } else {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_roboto_bold),
                        TEXT_LINE_SPACING_MULTIPLIER);
            }
        } else {
            setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_english_bold),
                    TEXT_LINE_SPACING_MULTIPLIER);
        }

    }

    public static void setDescription(View view, Context context, String appLanguageId) {

        // Same id handling as setBoldTitle, with no "0" fallback.
        if (view == null || context == null) return;

        if (!(TextUtils.isEmpty(appLanguageId)) && !appLanguageId.equals(LANG_ENGLISH)) {

            if (appLanguageId.equals(LANG_GUJARATHI)) {
                // 1.1f + 0.05f gives about 1.15 for Gujarati, Telugu, Hindi and English.
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_gujarathi_regular),
                        TEXT_LINE_SPACING_MULTIPLIER + 0.05f);
            } else if (appLanguageId.equals(LANG_TELUGU)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_telugu_regular),
                        TEXT_LINE_SPACING_MULTIPLIER + 0.05f);
            } else if (appLanguageId.equals(LANG_HINDI)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_hindi_regular),
                        TEXT_LINE_SPACING_MULTIPLIER + 0.05f);
            } else {
                // Unlisted non-English ids get the wider spacing: 1.1f + 0.15f is about 1.25.
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_roboto_regular),
                        TEXT_LINE_SPACING_MULTIPLIER + 0.15f);
            }
        } else {
            setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_english_regular),
                    TEXT_LINE_SPACING_MULTIPLIER + 0.05f);
        }
    }

    public static void setRegularTitle(View view, Context context, String appLanguageId) {

        // Same id handling as setBoldTitle.
        if (view == null || context == null) return;

        if (!(TextUtils.isEmpty(appLanguageId)) && !appLanguageId.equals(LANG_ENGLISH)) {
            if (appLanguageId.equals(LANG_GUJARATHI)) {
                // Goes through the plain setTypeface, so spacing and size are untouched, and a
                // lone view that is not a TextView is cast.
                setTypeface(view, context.getResources().getString(R.string.font_notos_sans_gujarathi_regular));

            } else if (appLanguageId.equals(LANG_TELUGU)) {
                setTypeface(view, context.getResources().getString(R.string.font_telugu_regular));
            } else if (appLanguageId.equals(LANG_HINDI)) {
                setTypeface(view, context.getResources().getString(R.string.font_hindi_regular));
            } else {
                setTypeface(view, context.getResources().getString(R.string.font_roboto_regular));
            }
        } else {
            setTypeface(view, context.getResources().getString(R.string.font_english_regular));
        }


    }

    public static void setSemiBoldTitle(View view, Context context, String appLanguageId) {

        // Same id handling as setBoldTitle.
        if (view == null || context == null) return;

        if (!(TextUtils.isEmpty(appLanguageId)) && !appLanguageId.equals(LANG_ENGLISH)) {

            if (appLanguageId.equals(LANG_GUJARATHI)) {
                // Every semi-bold title branch uses the 1.1 multiplier through the spacing
                // applier, which skips non-TextView views instead of casting them.
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_notos_sans_gujarathi_semi_bold),
                        TEXT_LINE_SPACING_MULTIPLIER);
            } else if (appLanguageId.equals(LANG_TELUGU)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_telugu_semi_bold),
                        TEXT_LINE_SPACING_MULTIPLIER);
            } else if (appLanguageId.equals(LANG_HINDI)) {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_hindi_semi_bold),
                        TEXT_LINE_SPACING_MULTIPLIER);
            } else {
                setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_roboto_semi_bold),
                        TEXT_LINE_SPACING_MULTIPLIER);
            }
        } else {
            setTypefaceWithLineSpaceMultiplier(view, context.getResources().getString(R.string.font_english_semi_bold),
                    TEXT_LINE_SPACING_MULTIPLIER);
        }


    }

}
