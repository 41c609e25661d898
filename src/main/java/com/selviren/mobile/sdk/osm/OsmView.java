/*
 * Shows a logo image beside one text view, both filled from the placement configuration of the
 * view model given to bind. bind either hides every child or, when the configuration and its
 * content are both present, sets the background, logo and text in turn. All colours and typefaces
 * come from OsmStyle, looked up afresh on each use from the theme in the view model's client
 * params. The text joins main, action and legal parts, and its link spans send clicks back through
 * openUrl to the view model. The SdkComponent getters all defer to DefaultImpls with this view.
 */
package com.selviren.mobile.sdk.osm;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selviren.mobile.DebugManager;
import com.selviren.mobile.R;
import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.api.configuration.SdkConfiguration;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.data.controllers.assets.AssetsController;
import com.selviren.mobile.sdk.core.data.controllers.config.manager.ConfigManager;
import com.selviren.mobile.sdk.component.base.ComponentLogger;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig;
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfigContent;
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementNode;
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager;
import com.selviren.mobile.sdk.core.natives.experiment.ExperimentsManager;
import com.selviren.mobile.sdk.core.natives.options.OptionsController;
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController;
import com.selviren.mobile.sdk.ui.effects.StyledTypefaceSpan;
import com.selviren.mobile.sdk.app.webview.WeakValueDelegate;

import kotlin.f.b.g;
import kotlin.f.b.l;
import kotlin.f.b.r;
import kotlin.f.b.z;
import kotlin.j.i;
import kotlin.l.n;

public final class OsmView extends LinearLayout implements SdkComponent {
    public static final Companion companion = new Companion(null);
    /**
     * Index 0 is the handle that getParentComponent and setParentComponent both pass to
     * parentComponentDelegate; its descriptor string spells out the getter's signature.
     */
    static final i[] delegatedProperties = {z.a(new r(OsmView.class, "parentComponent", "getParentComponent()Lcom/selviren/mobile/sdk/core/di/SdkComponent;", 0))};
    private final AppCompatImageView klarnaLogoView;
    private final TextView legalTextView;
    /**
     * Stays null until bind; until then getCurrentStyle passes a null theme and openUrl logs a
     * failure instead of opening anything.
     */
    private OsmViewModel osmViewModel;
    private final WeakValueDelegate parentComponentDelegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }

    public OsmView(Context context, AttributeSet attributeSet, int defStyleAttr, SdkComponent parentComponent) {
        super(context, attributeSet, defStyleAttr);
        l.d(context, "context");
        l.d(parentComponent, "parentComponent");
        this.parentComponentDelegate = new WeakValueDelegate<>(parentComponent);
        // 0 is LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL, so the logo and the text
        // sit side by side, centred vertically.
        setOrientation(0);
        setGravity(16);
        this.klarnaLogoView = new AppCompatImageView(context);
        this.klarnaLogoView.setId(R.id.osm_klarna_logo);
        this.klarnaLogoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.klarnaLogoView.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.osm_logo_min_height));
        this.legalTextView = new TextView(context);
        this.legalTextView.setId(R.id.osm_text);
        // Runs last because it passes both child fields to indexOfChild and addView, which need
        // them assigned.
        addViews();
    }

    // Kotlin default-arguments constructor: bits of mask select defaults for attributeSet and defStyleAttr.
    public OsmView(Context context, AttributeSet attributeSet, int defStyleAttr, SdkComponent component, int mask, g marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, component);
    }

    /**
     * Static bridges give outside callers the private logo view and the private openUrl;
     * renderLogo hides the logo through getLogoView(this), the same field as klarnaLogoView.
     */
    public static final AppCompatImageView getLogoView(OsmView view) {
        return view.klarnaLogoView;
    }

    public static final void openUrl(OsmView view, String url) {
        view.openUrl(url);
    }

    @Override
    public SdkComponent getParentComponent() {
        return (SdkComponent) this.parentComponentDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void setParentComponent(SdkComponent component) {
        this.parentComponentDelegate.setValue(this, delegatedProperties[0], component);
    }

    public final void bind(OsmViewModel osmViewModel) {
        l.d(osmViewModel, "osmViewModel");
        // Stored before anything is rendered, because getCurrentStyle, called by applyStyle,
        // styleText, buildMainText and createLink, reads the theme through this field.
        this.osmViewModel = osmViewModel;
        PlacementConfig placementConfig = osmViewModel.getPlacementConfig();
        // A missing configuration, and below a missing content, hides every child but leaves this
        // layout visible and keeps whatever background an earlier bind set.
        if (placementConfig == null) {
            hideChildren();
            return;
        }
        PlacementConfigContent content = placementConfig.getContent();
        if (content != null) {
            // Each of these steps resets visibility itself, so a bind with content after one that
            // hid everything shows the logo and the text again wherever they have something to
            // show.
            applyStyle();
            renderLogo(content);
            renderText(content);
            return;
        }
        hideChildren();
    }

    private final void hideChildren() {
        int childCount = getChildCount();
        // 8 is View.GONE, so hidden children give up their space as well as their drawing.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            l.b(child, "child");
            child.setVisibility(8);
        }
    }

    private final void logError(String message) {
        Log.e("KlarnaOSM", message);
    }

    private final void applyStyle() {
        Context context = getContext();
        l.b(context, "context");
        setBackgroundColor(getCurrentStyle().getBackgroundColor(context));
    }

    private final void renderLogo(PlacementConfigContent placementConfigContent) {
        // A non-null badge shows the badge drawable (0 is View.VISIBLE); otherwise the logo is set
        // to GONE.
        if (placementConfigContent.getKlarnaBadge() != null) {
            this.klarnaLogoView.setVisibility(0);
            this.klarnaLogoView.setImageResource(R.drawable.osm_klarna_badge);
            return;
        }
        getLogoView(this).setVisibility(8);
    }

    private final void renderText(PlacementConfigContent placementConfigContent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(buildMainText(placementConfigContent));
        CharSequence buildActionText = buildActionText(placementConfigContent);
        // Action text, and below it legal text, is appended only when the builder already holds
        // something, so an empty main part drops both. For example, no main text and no logo plus
        // a learn-more link yields empty text and a hidden text view.
        if (spannableStringBuilder.length() > 0 && buildActionText.length() > 0) {
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(buildActionText);
        }
        CharSequence buildLegalText = buildLegalText(placementConfigContent);
        if (spannableStringBuilder.length() > 0 && buildLegalText.length() > 0) {
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(buildLegalText);
        }
        // Styling runs before setText, and the spans inside the text then apply their own drawing
        // per range.
        styleText(this.legalTextView);
        this.legalTextView.setText(spannableStringBuilder);
        updateVisibility(this.legalTextView);
    }

    private final CharSequence buildMainText(PlacementConfigContent placementConfigContent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        PlacementNode.Text textMain = placementConfigContent.getTextMain();
        String value = textMain != null ? textMain.getValue() : null;
        // Main text is used only when its value is non-null and n.a returns false for it;
        // getTextMain() is read again for the append.
        if (value != null && !n.a((CharSequence) value)) {
            PlacementNode.Text mainText = placementConfigContent.getTextMain();
            spannableStringBuilder.append(new SpannableString(mainText != null ? mainText.getValue() : null));
        }
        // A non-null logo entry appends a fixed wordmark string in the style's logo typeface,
        // preceded by a space only when main text came first. Main text Pay later gives Pay later,
        // a space, then the wordmark.
        if (placementConfigContent.getKlarnaLogo() != null) {
            SpannableString spannableString = new SpannableString("Klarna.");
            OsmStyle currentStyle = getCurrentStyle();
            Context context = getContext();
            l.b(context, "context");
            StyledTypefaceSpan styledTypefaceSpan = new StyledTypefaceSpan(currentStyle.getLogoTypeface(context));
            Context context2 = getContext();
            l.b(context2, "context");
            styledTypefaceSpan.setTextSize(context2, 2, 16.0f);
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE across the whole word, so text appended after
            // it does not take on the span.
            spannableString.setSpan(styledTypefaceSpan, 0, spannableString.length(), 33);
            if (spannableStringBuilder.length() > 0) {
                spannableStringBuilder.append(" ");
            }
            spannableStringBuilder.append(spannableString);
        }
        return spannableStringBuilder;
    }

    private final CharSequence buildActionText(PlacementConfigContent placementConfigContent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Each action counts only when it is non-null and both its label and url pass the same
        // non-null and n.a check. Learn-more comes first, and prequalify follows after a single
        // space only when learn-more was added.
        PlacementNode.Action actionLearnMore = placementConfigContent.getActionLearnMore();
        if (actionLearnMore != null) {
            String label = actionLearnMore.getLabel();
            if (label != null && !n.a((CharSequence) label)) {
                String url = actionLearnMore.getUrl();
                if (url != null && !n.a((CharSequence) url)) {
                    spannableStringBuilder.append(createLink(actionLearnMore.getLabel(), actionLearnMore.getUrl()));
                }
            }
        }
        PlacementNode.Action actionPrequalify = placementConfigContent.getActionPrequalify();
        if (actionPrequalify != null) {
            String label = actionPrequalify.getLabel();
            if (label != null && !n.a((CharSequence) label)) {
                String url = actionPrequalify.getUrl();
                if (url != null && !n.a((CharSequence) url)) {
                    SpannableString createLink = createLink(actionPrequalify.getLabel(), actionPrequalify.getUrl());
                    if (spannableStringBuilder.length() > 0) {
                        spannableStringBuilder.append(" ");
                    }
                    spannableStringBuilder.append(createLink);
                }
            }
        }
        return spannableStringBuilder;
    }

    private final CharSequence buildLegalText(PlacementConfigContent placementConfigContent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        PlacementNode.Text textLegal = placementConfigContent.getTextLegal();
        // Legal text uses the same non-null and n.a check as the main text and carries no spans.
        if (textLegal != null) {
            String value = textLegal.getValue();
            if (value != null && !n.a((CharSequence) value)) {
                spannableStringBuilder.append(textLegal.getValue());
            }
        }
        return spannableStringBuilder;
    }

    private final void addViews() {
        // indexOfChild returns -1 when the child is not yet attached, so repeated calls never add
        // a view twice.
        if (indexOfChild(this.klarnaLogoView) == -1) {
            Context context = getContext();
            l.b(context, "context");
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.osm_logo_width);
            // Logo width comes from the osm_logo_width dimension and height is -2, WRAP_CONTENT,
            // with an end margin separating it from the text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, -2);
            Context context2 = getContext();
            l.b(context2, "context");
            layoutParams.setMarginEnd(context2.getResources().getDimensionPixelSize(R.dimen.osm_logo_margin_end));
            addView(this.klarnaLogoView, layoutParams);
        }
        if (indexOfChild(this.legalTextView) == -1) {
            // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            addView(this.legalTextView, layoutParams2);
        }
    }

    private final OsmStyle getCurrentStyle() {
        OsmStyle.Companion styleCompanion = OsmStyle.Companion;
        Context context = getContext();
        l.b(context, "context");
        OsmViewModel osmViewModel = this.osmViewModel;
        OsmClientParams clientParams;
        KlarnaTheme theme;
        // The theme is null when bind has not run or the view model has no client params; getStyle
        // receives that null as is.
        if (osmViewModel != null && (clientParams = osmViewModel.getClientParams()) != null) {
            theme = clientParams.getTheme();
        } else {
            theme = null;
        }
        return styleCompanion.getStyle(context, theme);
    }

    /**
     * A null url and a missing view model are each written to the Android log and recorded as an
     * osmFailedToOpenUrl event whose description tells the two cases apart. Only a non-null url
     * with a bound view model reaches osmViewModel.openUrl.
     */
    private final void openUrl(String url) {
        if (url != null) {
            OsmViewModel osmViewModel = this.osmViewModel;
            if (osmViewModel != null) {
                osmViewModel.openUrl(url);
                return;
            } else {
                logError("OSMViewModel can not be null");
                ComponentLogger.logEvent(this, ComponentLogger.createEvent(this, "osmFailedToOpenUrl", "OSM tried to open a url but the OSMViewModel was null."), null, 2, null);
                return;
            }
        }
        logError("placement parameters can not be null");
        ComponentLogger.logEvent(this, ComponentLogger.createEvent(this, "osmFailedToOpenUrl", "OSM tried to open a url which was null."), null, 2, null);
    }

    private final void styleText(TextView textView) {
        OsmStyle currentStyle = getCurrentStyle();
        Context context = getContext();
        l.b(context, "context");
        Typeface typeface = currentStyle.getTextTypeface(context);
        // The style is fetched a second time here for the colour, and each fetch reads the current
        // theme.
        OsmStyle currentStyle2 = getCurrentStyle();
        Context context2 = getContext();
        l.b(context2, "context");
        int textColor = currentStyle2.getTextColor(context2);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        // 2 is TypedValue.COMPLEX_UNIT_SP and alignment 2 is View.TEXT_ALIGNMENT_TEXT_START.
        textView.setTextSize(2, 14.0f);
        textView.setTextAlignment(2);
        // LinkMovementMethod is what makes ClickableSpan onClick fire on taps; link colour equals
        // text colour, so colour alone does not mark the links.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(textColor);
    }

    private final void updateVisibility(TextView textView) {
        CharSequence text = textView.getText();
        l.b(text, "textView.text");
        // Empty text hides the view as GONE; any text, even a single character, makes it VISIBLE.
        if (text.length() == 0) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
        }
    }

    private final SpannableString createLink(String label, final String url) {
        SpannableString spannableString = new SpannableString(label);
        OsmStyle currentStyle = getCurrentStyle();
        Context context = getContext();
        l.b(context, "context");
        // The typeface is fetched once when the link is built and then captured, so a later theme
        // change reaches existing links only after bind rebuilds the text.
        final Typeface typeface = currentStyle.getTextTypeface(context);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                l.d(widget, "widget");
                // Only the url is captured; the view model is read at click time through openUrl,
                // so clicks go to the model from the most recent bind.
                OsmView.this.openUrl(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                l.d(ds, "ds");
                // The base ClickableSpan drawing colours and underlines the link first, and then
                // the captured typeface replaces the one in the paint.
                super.updateDrawState(ds);
                ds.setTypeface(typeface);
            }
        }, 0, spannableString.length(), 33);
        return spannableString;
    }

    /**
     * This and the following SdkComponent getters keep no state here; each passes this view to the
     * matching DefaultImpls method.
     */
    @Override
    public SdkConfiguration getKlarnaComponent() {
        return SdkComponent.DefaultImpls.getKlarnaComponent(this);
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return SdkComponent.DefaultImpls.getAnalyticsManager(this);
    }

    @Override
    public ConfigManager getConfigManager() {
        return SdkComponent.DefaultImpls.getConfigManager(this);
    }

    @Override
    public AssetsController getAssetsController() {
        return SdkComponent.DefaultImpls.getAssetsController(this);
    }

    @Override
    public OptionsController getOptionsController() {
        return SdkComponent.DefaultImpls.getOptionsController(this);
    }

    @Override
    public PermissionsController getPermissionsController() {
        return SdkComponent.DefaultImpls.getPermissionsController(this);
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
        return SdkComponent.DefaultImpls.getExperimentsManager(this);
    }

    @Override
    public ApiFeaturesManager getApiFeaturesManager() {
        return SdkComponent.DefaultImpls.getApiFeaturesManager(this);
    }

    @Override
    public DebugManager getDebugManager() {
        return SdkComponent.DefaultImpls.getDebugManager(this);
    }
}
