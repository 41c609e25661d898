/*
 * Supplies the rows of a home-screen widget list of trending products. The products are fetched
 * through TorvolioApi and filtered to one category. onCreate starts the fetch. A non-empty result
 * replaces the category cache and asks AppWidgetManager to refresh the list, which leads the
 * system to call onDataSetChanged. That method reads the chosen category from
 * TrendingChartPreference, copies that category's products into the row list and pushes the
 * matching title, and getCount and getViewAt then read the row list. The cache is shared with the
 * fetch callback and onDestroy under its own lock.
 */
package com.torvolio.android.widget.trendingchart;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.api.entities.shop.TrendingProduct;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.prolificinteractive.prefs.TrendingChartPreference;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Widget list factory. torvolioTrendingProducts caches every category from the last non-empty load,
 * and trendingProducts holds the selected category's rows that getCount and getViewAt read.
 */
public final class TrendingChartRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context;
    private final int appWidgetId;
    private Disposable disposable;
    private final ArrayList<TorvolioTrendingProduct> torvolioTrendingProducts = new ArrayList<>();
    /**
     * Starting category. onDataSetChanged replaces it with the preference value before the title
     * switch reads it, and the fetch callback sets it back to this value.
     */
    private String selectedCategory = "sneakers";
    private TorvolioApi api;
    private TrendingChartPreference trendingChartPreference;

    private final ArrayList<TrendingProduct> trendingProducts = new ArrayList<>();

    public TrendingChartRemoteViewsFactory(Context context, Intent intent, TorvolioApi api, TrendingChartPreference trendingChartPreference) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(trendingChartPreference, "trendingChartPreference");
        this.context = context;
        // Falls back to 0 when the intent has no "appWidgetId" extra. The id is used when notifying
        // the list that its data changed and for the title update.
        this.appWidgetId = intent.getIntExtra("appWidgetId", 0);
        this.api = api;
        this.trendingChartPreference = trendingChartPreference;
    }

    @Override
    public void onCreate() {
        loadProducts();
    }

    @Override
    public void onDataSetChanged() {
        // The preference is read again on every refresh, so a changed category shows up on the
        // next onDataSetChanged call.
        this.selectedCategory = this.trendingChartPreference.a();
        RemoteViews remoteViews = new RemoteViews(this.context != null ? this.context.getPackageName() : null, R.layout.widget_trending_chart);
        // The cache's lock is held for the whole rebuild, so the fetch callback and onDestroy
        // cannot clear or refill the cache in the middle of the scan.
        synchronized (this.torvolioTrendingProducts) {
        // With an empty cache the rows keep whatever they held and a fetch is started instead. Its
        // callback triggers another onDataSetChanged once a non-empty result arrives.
        if (!this.torvolioTrendingProducts.isEmpty()) {
            this.trendingProducts.clear();
            Iterator iterator = this.torvolioTrendingProducts.iterator();
            Object match = null;
            // Linear search for the first cached category whose id equals selectedCategory.
            // areEqual also treats two null ids as equal, and later entries with the same id are
            // ignored.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object candidate = iterator.next();
                if (!Intrinsics.areEqual(((TorvolioTrendingProduct) candidate).getId(), selectedCategory)) continue;
                match = candidate;
                break;
            }
            TorvolioTrendingProduct torvolioTrendingProduct = (TorvolioTrendingProduct) match;
            // No match, or a match with a null product list, leaves the rows empty after the clear
            // above. Example: category "for-you" in a cache with ids sneakers and for-you copies
            // the for-you products, while an id found nowhere copies nothing.
            if (torvolioTrendingProduct != null) {
                List<TrendingProduct> list = torvolioTrendingProduct.getProducts();
                if (list != null) {
                    this.trendingProducts.addAll(list);
                }
            }
            // A list of five products is cut down to four.
            if (this.trendingProducts.size() == 5) {
                // remove(4) drops the last element by index. Lists of 4 or 6 products pass through
                // unchanged.
                this.trendingProducts.remove(4);
            }
        } else {
            loadProducts();
        }
        }
        // The loading and message views change visibility in this same RemoteViews, so they reach
        // the widget together with the title in the single partial update below.
        remoteViews.setViewVisibility(R.id.trending_chart_loading, 8);
        remoteViews.setViewVisibility(R.id.trending_chart_message, 8);
        Context context;
        // Maps the four known category ids to title strings, and any other id sets the title text
        // to null. A null context also gives a null title.
        switch (this.selectedCategory) {
            case "sneakers":
                context = this.context;
                remoteViews.setTextViewText(R.id.trending_chart_title, context != null ? (CharSequence)context.getString(R.string.trending_chart_sneakers) : null);
                break;
            case "for-you":
                context = this.context;
                remoteViews.setTextViewText(R.id.trending_chart_title, context != null ? (CharSequence)context.getString(R.string.trending_chart_for_you) : null);
                break;
            case "men-clothing":
                context = this.context;
                remoteViews.setTextViewText(R.id.trending_chart_title, context != null ? (CharSequence)context.getString(R.string.trending_chart_men_clothing) : null);
                break;
            case "womens-clothing":
                context = this.context;
                remoteViews.setTextViewText(R.id.trending_chart_title, context != null ? (CharSequence)context.getString(R.string.trending_chart_womens_clothing) : null);
                break;
            default:
                remoteViews.setTextViewText(R.id.trending_chart_title, null);
                break;
        }
        // The title update is applied as a partial update to appWidgetId only.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
        appWidgetManager.partiallyUpdateAppWidget(this.appWidgetId, remoteViews);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, and hasStableIds reports them as stable.
        return (long)position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the widget host show its default loading view.
        return null;
    }

    private final void loadProducts() {
        // No new request starts while RxUtils.isNotDisposed(this.disposable) is true, so calls
        // from onCreate and from an empty-cache onDataSetChanged do not stack subscriptions.
        if (RxUtils.isNotDisposed(this.disposable)) {
            return;
        }
        // The subscription is kept in disposable, so the guard above can test it and onDestroy can
        // dispose it.
        this.disposable = this.api.getTrendingProducts().compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer()).subscribe((Consumer<List>) list -> {
            Intrinsics.checkNotNullParameter(list, "list");
            // An empty result keeps the previous cache and sends no refresh.
            if (!list.isEmpty()) {
                // Only the category cache is replaced here; the rows are rebuilt in
                // onDataSetChanged on the thread that reads them.
                synchronized (this.torvolioTrendingProducts) {
                    this.torvolioTrendingProducts.clear();
                    this.torvolioTrendingProducts.addAll(list);
                }
                this.selectedCategory = "sneakers";
                // Asks the system to call onDataSetChanged for this widget's list, which rebuilds
                // the rows from the new cache.
                AppWidgetManager.getInstance(this.context).notifyAppWidgetViewDataChanged(this.appWidgetId, R.id.trending_chart_list);
            }
        }, error -> {
            // Load errors are ignored.
        });
    }

    @Override
    public void onDestroy() {
        // The category cache is cleared and any running fetch is disposed; trendingProducts keeps
        // its rows.
        RxUtils.dispose(this.disposable);
        synchronized (this.torvolioTrendingProducts) {
            this.torvolioTrendingProducts.clear();
        }
    }

    @Override
    public int getCount() {
        return this.trendingProducts.size();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.item_trending_chart);
        // With no rows, the bare item layout is returned without text, image or click intent.
        boolean hasProducts = this.trendingProducts.isEmpty() ^ true;
        if (hasProducts) {
            remoteViews.setTextViewText(android.R.id.text1, (CharSequence)this.trendingProducts.get(position).getName());
            try {
                // Blocks until Glide delivers a 256 by 256 bitmap. Any failure is printed, and the
                // row keeps its name without an image.
                Bitmap bitmap = Glide.with(this.context).asBitmap().load(this.trendingProducts.get(position).getImageUrl()).submit(256, 256).get();
                remoteViews.setImageViewBitmap(R.id.trending_chart_image, bitmap);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("trendingChart.ProductId", this.trendingProducts.get(position).getId());
            intent.putExtras(bundle);
            // The fill-in intent is merged with the list's click template and passes the product
            // id under the key trendingChart.ProductId.
            remoteViews.setOnClickFillInIntent(R.id.trending_chart_item, intent);
        }
        return remoteViews;
    }
}
