/*
 * A radio button that can tint itself from the Material theme. The constructor wraps the context
 * in a theme overlay, applies any buttonTint attribute and records useMaterialThemeColors. When
 * the view attaches, theme colours are applied only if no tint is set yet, so an explicit
 * buttonTint wins. The theme-based ColorStateList is built once and cached in tintList.
 */
package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garraria.easytofind.R;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

import app.theme.ThemeOverlayHelper;

public class ThemedRadioButton extends AppCompatRadioButton {
    // Enabled/checked combinations, matched by index with the colours built in getMaterialThemeColorsTintList
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Built on first use and reused afterwards, so any theme colour change after that is not
     * picked up.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(ThemeOverlayHelper.wrapWithThemeOverlay(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        // Reads with the same default attribute and style passed to the superclass, so the values
        // agree with the wrapped theme.
        TypedArray buttonAttrs = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // A tint from attributes is applied only when one is actually present.
        if (buttonAttrs.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            setButtonTintList(MaterialResources.getColorStateList(themedContext, buttonAttrs, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = buttonAttrs.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // recycle hands the TypedArray back to the system, so it must come after the last read.
        buttonAttrs.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a tint is already present, for example one set from buttonTint in the
        // constructor.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the option off clears the tint entirely rather than restoring an earlier
            // one.
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            // Colours are resolved from this view's own themed context.
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            // layer draws the second colour over colorSurface at the given alpha. Index 0 (enabled
            // and checked) gets colorControlActivated at 1.0, index 1 (enabled and unchecked) gets
            // colorOnSurface at 0.54, and both disabled states get colorOnSurface at 0.38.
            int enabledCheckedColor = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[0] = enabledCheckedColor;
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            // ColorStateList uses the first state set that matches, and a negative attribute in a
            // set requires that state to be absent.
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }
}
