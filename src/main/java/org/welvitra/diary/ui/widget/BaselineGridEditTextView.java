/*
 * An EditText that snaps its line height, first baseline and total height to a 4dp grid. Line
 * spacing is recomputed from the hints whenever a hint changes. Each onMeasure clears the extra
 * padding, lets the parent class measure, then adds top padding to put the baseline on the grid
 * and bottom padding to make the height a grid multiple. The compound padding overrides report
 * that extra padding. When maxLinesByHeight is set and the height spec is exact, the line count is
 * then capped to what fits.
 */
package org.welvitra.diary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import org.welvitra.diary.R;

public class BaselineGridEditTextView extends AppCompatEditText {

    private float lineHeightMultiplierHint = 1.0f;
    private float lineHeightHint = 0;
    private boolean maxLinesByHeight = false;

    private int extraPaddingTop = 0;
    private int extraPaddingBottom = 0;

    /**
     * Grid step in pixels, from 4dp scaled by display density, e.g. 12px at density 3.
     */
    private final float baselineGridUnit;

    public BaselineGridEditTextView(Context context) {
        this(context, null);
    }

    public BaselineGridEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BaselineGridEditTextView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BaselineGridEditTextView(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaselineGridTextView,
                defStyleAttr, defStyleRes);

        // Index 1 is read as the multiplier and index 0 as a fixed line height in pixels. A fixed
        // height above 0 takes precedence in updateLineSpacing.
        lineHeightMultiplierHint = a.getFloat(1, 1.0f);
        lineHeightHint = a.getDimensionPixelSize(0, 0);
        a.recycle();

        baselineGridUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

        updateLineSpacing();
    }

    public float getLineHeightMultiplierHint() {
        return lineHeightMultiplierHint;
    }

    public void setLineHeightMultiplierHint(final float lineHeightMultiplierHint) {
        this.lineHeightMultiplierHint = lineHeightMultiplierHint;
        updateLineSpacing();
    }

    public float getLineHeightHint() {
        return lineHeightHint;
    }

    public void setLineHeightHint(final float lineHeightHint) {
        this.lineHeightHint = lineHeightHint;
        updateLineSpacing();
    }

    public boolean getMaxLinesByHeight() {
        return this.maxLinesByHeight;
    }

    public void setMaxLinesByHeight(boolean maxLinesByHeight) {
        this.maxLinesByHeight = maxLinesByHeight;
        requestLayout();
    }

    @Override
    public int getCompoundPaddingTop() {
        return super.getCompoundPaddingTop() + extraPaddingTop;
    }

    @Override
    public int getCompoundPaddingBottom() {
        return super.getCompoundPaddingBottom() + extraPaddingBottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared before super.onMeasure so the compound padding overrides report only base
        // padding during layout; otherwise the previous pass's extra padding would be measured in
        // and added again.
        extraPaddingTop = extraPaddingBottom = 0;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredHeight = getMeasuredHeight();
        measuredHeight += computeTopExtraPadding();
        // The bottom padding is computed on a height that already includes the top padding, so the
        // final total is a grid multiple.
        measuredHeight += computeBottomExtraPadding(measuredHeight);

        setMeasuredDimension(getMeasuredWidth(), measuredHeight);

        applyMaxLinesByHeight(measuredHeight, View.MeasureSpec.getMode(heightMeasureSpec));
    }

    private void updateLineSpacing() {
        Paint.FontMetricsInt metricsInt = getPaint().getFontMetricsInt();
        // Ascent is negative and descent positive, so ascent -38, descent 9 and leading 0 give a
        // typeface line of 47px.
        int typefaceLineHeight = metricsInt.leading +
                Math.abs(metricsInt.ascent - metricsInt.descent);

        float desiredLineHeight = lineHeightHint > 0 ? lineHeightHint :
                lineHeightMultiplierHint * typefaceLineHeight;

        // Rounds the desired height up to a grid multiple. With a 12px unit, a desired 50px
        // becomes 60px, and a 47px typeface line then gets 13px of extra spacing.
        float baselineGridLineHeight = (float) Math.ceil(desiredLineHeight / baselineGridUnit) * baselineGridUnit;
        int spacingExtra = (int) baselineGridLineHeight - typefaceLineHeight;

        setLineSpacing(spacingExtra, 1.0f);
    }

    private int computeTopExtraPadding() {
        float baseline = getBaseline();
        // A baseline at 50 with a 12px unit leaves 2, so 10px is added to move the baseline to 60.
        // A baseline already on the grid keeps the padding at 0.
        float modTopPos = baseline % baselineGridUnit;
        if (modTopPos != 0) {
            extraPaddingTop = (int) (baselineGridUnit - Math.ceil(modTopPos));
        }
        return extraPaddingTop;
    }

    private int computeBottomExtraPadding(int measuredHeight) {
        // A height of 130 with a 12px unit leaves 10, so 2px is added to reach 132.
        float modBotPos = measuredHeight % baselineGridUnit;
        if (modBotPos != 0) {
            extraPaddingBottom = (int) (baselineGridUnit - Math.ceil(modBotPos));
        }
        return extraPaddingBottom;
    }

    private void applyMaxLinesByHeight(int heightSpecSize, int heightSpecMode) {
        if (!this.maxLinesByHeight) {
            return;
        }

        if (heightSpecMode == View.MeasureSpec.EXACTLY) {
            // Receives the grid-adjusted measured height, not the spec size, and the padding now
            // includes the extra. Integer division already drops the fraction: 200px of text area
            // with 48px lines gives 4 lines.
            int visibleTextAreaHeight = heightSpecSize - getCompoundPaddingTop() - getCompoundPaddingBottom();
            int maxLines = (int) Math.floor(visibleTextAreaHeight / getLineHeight());
            setMaxLines(maxLines);
        }
    }
}
