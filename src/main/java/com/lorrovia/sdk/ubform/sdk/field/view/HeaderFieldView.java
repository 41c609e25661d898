/*
 * Shows the presenter's title as a standalone header line instead of an input. buildView adds a
 * lazily built TextView to the root view and hides the shared title label. The header takes its
 * size, typeface and colours from the theme when it is first requested. refresh does nothing
 * because the header holds no state to update.
 */
package com.lorrovia.sdk.ubform.sdk.field.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.sdk.ubform.sdk.field.presenter.HeaderFieldPresenter;
import com.lorrovia.sdk.ubform.sdk.field.view.common.BaseFieldView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Header layout.
 */
public final class HeaderFieldView extends BaseFieldView<HeaderFieldPresenter> {
    /**
     * Factor applied to the theme's base text size, so a base size of 16 gives a header size of
     * 19.2.
     */
    private final double textScale = 1.2;
    private final Lazy headerLazy;

    private Drawable background;

    /**
     * Field with no input.
     *
     * @param context of activity.
     */
    public HeaderFieldView(Context context, HeaderFieldPresenter presenter) {
        super(context, presenter);
        // Deferred so the theme and presenter are read only when buildView first asks for the
        // header; later calls reuse the same TextView.
        headerLazy = LazyKt.lazy((Function0) new HeaderViewFactory(context));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Drawable getNormalBackground() {
        return background;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        // no op
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void buildView() {
        getRootView().addView(getHeader());
        getTitleLabel().setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setCardInternalPadding(int horizontalPadding) {
        // Only horizontal padding is applied, while top and bottom are forced to zero whatever
        // padding the card would otherwise use.
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    private TextView getHeader() {
        return (TextView) headerLazy.getValue();
    }

    private final class HeaderViewFactory extends Lambda implements Function0 {
        private final Context context;

        HeaderViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            return createHeaderView();
        }

        private TextView createHeaderView() {
            TextView view = new TextView(context);
            view.setText(getFieldPresenter().getTitle());
            view.setTextSize((float) (getTheme$ubform_sdkRelease().getFonts().getTextSize() * textScale));
            view.setTypeface(getTheme$ubform_sdkRelease().getTypeface());
            // Width matches the parent and height wraps the text; links use the style colour while
            // plain text uses the style's separate text colour.
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            view.setLinkTextColor(getTheme$ubform_sdkRelease().getStyle().getColor());
            view.setTextColor(getTheme$ubform_sdkRelease().getStyle().getTextColor());
            return view;
        }

    }
}
