/*
 * A TextView that takes its typeface name from a styleable attribute and draws its text lines
 * itself. onDraw lets the superclass draw everything with a transparent text colour. It then
 * paints each layout line onto the canvas at the layout's position offset by the padding. The
 * _suppressInvalidate flag blocks the invalidations that the temporary colour changes would
 * request. Font names map to TypefaceUtils setters through setCustomFont.
 */
package com.sylalix.mobile.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class NonClippableTextView extends AppCompatTextView {

	private static final String TAG = NonClippableTextView.class
			.getSimpleName();
	private Bitmap _bitmap;
	private NonClippableCanvas _canvas;
	private boolean _suppressInvalidate;

	public NonClippableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The attribute lookup and font setup are skipped in the layout editor preview. Index 0 of
		// the styleable is read as the typeface name.
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.NonClippableTextView);
			String typefaceName = a.getString(0);
			a.recycle();

			setCustomFont(context, typefaceName);
		}

	}
	/**
	 * Returns the name last passed to setCustomFont, which is null when none was set or the view
	 * was built in code.
	 */
	public String getCustomTypeface() {
		return customFontName;
	}

	public NonClippableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.NonClippableTextView);
			String typefaceName = a.getString(0);
			a.recycle();

			setCustomFont(context, typefaceName);
		}
	}
	public NonClippableTextView(Context context) {

		super(context);

		// Passes a null name, so the default typeface is kept and getCustomTypeface returns null.
		setCustomFont(context);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// The paint, colour list and current colour are captured before setTextColor replaces
		// them.
		Paint textPaint = getPaint();
		ColorStateList textColors = getTextColors();
		int textColor = getCurrentTextColor();
		// super draws everything except the visible text. The saved colours are restored on the
		// view and the paint before the lines are redrawn.
		_suppressInvalidate = true;
		setTextColor(Color.TRANSPARENT);
		super.onDraw(canvas);
		setTextColor(textColors);
		_suppressInvalidate = false;
		textPaint.setColor(textColor);

		System.out.println("Drawing text info:");
		Layout layout = getLayout();
		String text = getText().toString();
		// Each line is cut from getLineStart to getLineEnd and drawn at the layout's left edge and
		// baseline plus the total padding, which turns layout coordinates into view coordinates.
		for (int i = 0; i < layout.getLineCount(); i++) {
			String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
			System.out.println("Line:\t" + line);
			float lineLeft = layout.getLineLeft(i);
			int baseLine = layout.getLineBaseline(i);
			canvas.drawText(line, lineLeft + getTotalPaddingLeft(), baseLine + getTotalPaddingTop(), getPaint());
		}
	}

	/**
	 * The two setTextColor calls inside onDraw would otherwise each request a redraw, so every
	 * frame would schedule another one.
	 */
	@Override
	public void invalidate() {
		if (!_suppressInvalidate) {
			super.invalidate();
		}
	}

	/**
	 * Same as passing null: it records null, leaves the typeface unchanged and returns false.
	 */
	public boolean setCustomFont(Context ctx) {
		return setCustomFont(ctx, null);
	}

	private String customFontName;
	private static final String FONT_REGULAR = "regular";
	private static final String FONT_SEMI_BOLD = "semi-bold";
	private static final String FONT_BOLD = "bold";
	private static final String FONT_TITLE_REGULAR = "title-regular";
	private static final String FONT_TITLE_SEMI_BOLD = "title-semi-bold";
	private static final String FONT_TITLE_BOLD = "title-bold";
	private static final String FONT_DESCRIPTION = "description";

	/**
	 * A null name returns early and changes nothing. "bold" maps to the extra-bold setter, and any
	 * unknown name falls back to the regular font. Every path returns false.
	 */
	public boolean setCustomFont(Context ctx, String font) {
		customFontName = font;
		if(font == null){
			return false;
		}
		if(font.equals(FONT_REGULAR)){
			TypefaceUtils.setFontRegular(this, ctx);
		}else if(font.equals(FONT_SEMI_BOLD)){
			TypefaceUtils.setFontSemiBold(this, ctx);
		}else if(font.equals(FONT_BOLD)){
			TypefaceUtils.setFontExtraBold(this, ctx);
		}else if(font.equals(FONT_TITLE_REGULAR)){
			TypefaceUtils.setRegularTitle(this, ctx);
		}else if(font.equals(FONT_TITLE_SEMI_BOLD)){
			TypefaceUtils.setSemiBoldTitle(this, ctx);
		}else if(font.equals(FONT_TITLE_BOLD)){
			TypefaceUtils.setBoldTitle(this, ctx);
		}else if(font.equals(FONT_DESCRIPTION)){
			TypefaceUtils.setDescription(this, ctx);
		}else{
			TypefaceUtils.setFontRegular(this, ctx);
		}
		return false;
	}


}
