/*
 * Shows a star rating picker whose value lives in the presenter. The bar is created lazily on
 * first use. buildView then seeds it with the stored rating, adds it to the root view, colours it
 * from the form item's style and attaches a listener that writes each user change back to the
 * presenter. refresh pushes the presenter's rating into the bar once the view is created.
 * Selections below one are clamped to one in both the presenter and the bar.
 */
package com.lorrovia.sdk.ubform.sdk.field.view;

import android.content.Context;
import android.os.Build;

import com.lorrovia.sdk.ubform.customViews.StarRatingBar;
import com.lorrovia.sdk.ubform.sdk.field.contract.PageView;
import com.lorrovia.sdk.ubform.sdk.field.model.RatingModel;
import com.lorrovia.sdk.ubform.sdk.field.presenter.RatingFieldPresenter;
import com.lorrovia.sdk.ubform.sdk.field.view.common.BaseFieldView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rating layout used to represent a star rating picker.
 */
public final class RatingFieldView extends BaseFieldView<RatingFieldPresenter> implements PageView {

    /**
     * Holds the single StarRatingBar, built on the first getStarRatingBar call; that first build
     * also sets the gravity of this field view.
     */
    private final Lazy starRatingBarLazy;

    /**
     * Rating layout.
     *
     * @param context of activity.
     */
    public RatingFieldView(Context context, RatingFieldPresenter presenter) {
        super(context, presenter);
        starRatingBarLazy = LazyKt.lazy((Function0) new StarRatingBarFactory(context));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void buildView() {
        // Ratings of -1 or lower are not copied, leaving the bar at its own starting value; 0 and
        // above are applied before the bar is shown.
        if (getFieldPresenter().getRating() > -1) {
            getStarRatingBar().setRating(getFieldPresenter().getRating());
        }
        getRootView().addView(getStarRatingBar());
        setStarsColor(getStarRatingBar());
        setStarsChangeListener(getStarRatingBar());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        // Guarded so a refresh before the view is created neither builds nor updates the bar.
        if (isCreated()) {
            getStarRatingBar().setRating(getFieldPresenter().getRating());
        }
    }

    private void setStarsColor(StarRatingBar starRatingBar) {
        starRatingBar.setColor(((RatingModel) getFieldPresenter().getItem()).getFormItem().getStyle().getColor());
        // The custom progress drawable is applied only on Lollipop and newer, and only when the
        // form item supplies one; otherwise only the colour set above applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                ((RatingModel) getFieldPresenter().getItem()).getFormItem().getProgressDrawable(getContext()) != null) {
            starRatingBar.setProgressDrawable(((RatingModel) getFieldPresenter().getItem()).getFormItem().getProgressDrawable(getContext()));
        }
    }

    private void setStarsChangeListener(StarRatingBar starRatingBar) {
        starRatingBar.setOnRatingBarChangeListener(
                (Function1<? super Integer, Unit>) new RatingFieldView.RatingChangeListener()
        );
    }

    private final class RatingChangeListener extends Lambda implements Function1 {

        RatingChangeListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // The rating arrives boxed as an Object and is unboxed through Number before it is
            // handled.
            onRatingChanged(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        /**
         * If the user selects a rating below 1, it resets to 1, in order to return correct rating.
         *
         * @param rating selected value.
         */
        private void onRatingChanged(int rating) {
            // For example, a selection of 4 is stored as 4, while a selection of 0 stores 1 and
            // also moves the bar back to one star.
            if (rating >= 1) {
                getFieldPresenter().setRating(rating);
            } else {
                getFieldPresenter().setRating(1);
                getStarRatingBar().setRating(1);
            }
        }

    }

    private final class StarRatingBarFactory extends Lambda implements Function0 {
        private final Context context;

        StarRatingBarFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            return createStarRatingBar();
        }

        private StarRatingBar createStarRatingBar() {
            StarRatingBar starRatingBar = new StarRatingBar(context);
            // Gravity is set on this field view, the enclosing layout, not on the bar being
            // returned.
            setGravity(1);
            return starRatingBar;
        }

    }

    private StarRatingBar getStarRatingBar() {
        return (StarRatingBar) starRatingBarLazy.getValue();
    }

}
