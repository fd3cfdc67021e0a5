package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garraria.easytofind.R;

import app.compat.TintableRadioButton;
import app.internal.ThemeEnforcer;
import app.material.MaterialUtils;
import app.material.StyleableAttrs;
import app.theme.ThemeOverlayHelper;

/**
 * Radio button that can tint itself from the theme's activated, on-surface and surface colours
 * when no explicit button tint is set.
 */
public class ThemedRadioButton extends TintableRadioButton {
    // Enabled/checked combinations, matched by index with the colours built in getMaterialThemeColorsTintList
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped with the theme overlay before the superclass sees it, so
        // getContext() below returns the wrapped context and attributes resolve against the
        // overlay.
        super(ThemeOverlayHelper.wrapWithThemeOverlay(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
        Context context2 = getContext();
        TypedArray buttonAttrs = ThemeEnforcer.obtainStyledAttributes(context2, attrs, StyleableAttrs.RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 holds the button tint and index 1 the theme-colours flag; a tint from attributes
        // is applied only when one is actually present.
        if (buttonAttrs.hasValue(0)) {
            setButtonTintList(MaterialUtils.getColorStateList(context2, buttonAttrs, 0));
        }
        this.useMaterialThemeColors = buttonAttrs.getBoolean(1, false);
        buttonAttrs.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint that is already set, from XML or code, takes priority; the theme tint fills in
        // only when none exists.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached per view, so the colours are read once from the theme at
        // that moment.
        if (this.tintList == null) {
            int colorControlActivated = MaterialUtils.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialUtils.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialUtils.getColor(this, R.attr.colorSurface);
            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            // Alpha 1.0 puts the activated colour fully over surface. Enabled+unchecked uses
            // on-surface at 0.54, and both disabled states use 0.38, so checked and unchecked look
            // alike when disabled.
            int enabledCheckedColor = MaterialUtils.layerColor(colorSurface, colorControlActivated, 1.0f);
            colors[0] = enabledCheckedColor;
            colors[1] = MaterialUtils.layerColor(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialUtils.layerColor(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialUtils.layerColor(colorSurface, colorOnSurface, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }
}
