/*
 * Adapts three parallel lists into ListView rows of three kinds: thumbnail-and-title rows, banner
 * ad rows and bare rows with a progress bar. getItemViewType reads each position's kind from
 * items, and getView switches on it. On first use getView inflates a layout and keeps its child
 * views in a holder stored as the view's tag; recycled views reuse that holder. The constructor
 * stores the references to the lists it is given, so their contents drive every later getView
 * call.
 */
package com.pelveDor.JodhaAkbarVideoStatus;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CustomListview1 extends ArrayAdapter<String> {
    private final Activity context;
    private final ArrayList<String> titles;
    private final ArrayList<String> imageUrls;
    /**
     * Each element's getType() selects the row kind for its position and must be 0, 1 or 2 to
     * match getViewTypeCount and the cases in getView.
     */
    ArrayList<ListViewItem> items;

    public CustomListview1(Activity context, ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<ListViewItem> items) {

        // titles is the adapter's backing list, so getCount() is its size and each position indexes
        // titles, imageUrls and items together.
        super(context, R.layout.list_single, titles);
        this.context = context;
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.items = items;
    }
    @Override
    public int getViewTypeCount() {
        // ListView keeps a separate recycle pool for each type, so getView only receives a
        // convertView that was built for the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from items at the same position as titles, so items must be at least as
        // long as titles or this throws.
        return titles == null ? 2 :
                items.get(position).getType();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only the holder for the chosen type is filled below; the other two stay null.
        LayoutInflater inflater = context.getLayoutInflater();
        int type = getItemViewType(position);
        Layoutholder layoutholder = null;
        View rowView = convertView;
        ProgressViewHolder progressViewHolder = null;
        Nativeholder nativeholder = null;

        switch (type) {

            case 0:
                if (rowView == null) {
                    layoutholder = new Layoutholder();
                    rowView = inflater.inflate(R.layout.list_single, null);
                    layoutholder.titleView = rowView.findViewById(R.id.txt);
                    layoutholder.thumbnail = rowView.findViewById(R.id.img);
                    rowView.setTag(layoutholder);
                } else {
                    // The cast holds because the recycled view came from the type-0 pool, whose
                    // views all carry a Layoutholder tag.
                    layoutholder = (Layoutholder) rowView.getTag();
                }
                // imageUrls must hold a URL at every position where the row type is 0.
                // Encode spaces in the image URL
                String encodeURL=imageUrls.get(position).replace(" ","%20");

                // Glide loads asynchronously. Calling into() again on a recycled ImageView
                // replaces that view's earlier request, so a fast scroll does not leave an old
                // image in place. thumbnail(0.5f) shows a half-size version first, and
                // DiskCacheStrategy.ALL caches both the source and the resized result.
                Glide
                        .with(context)
                        .load(encodeURL)
                        .thumbnail(0.5f)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its default handling of
                                // the error.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Returning false lets Glide set the loaded drawable on the
                                // ImageView itself.
                                return false;
                            }
                        })
                       .into(layoutholder.thumbnail);

                // The title comes from titles at the same position as the image URL.
                layoutholder.titleView.setText(titles.get(position));
                return rowView;

            case 1:

                if(rowView == null) {


                    nativeholder = new Nativeholder();
                    rowView = inflater.inflate(R.layout.nativelayout, null);
                    nativeholder.adContainer = rowView.findViewById(R.id.native1);
                    rowView.setTag(nativeholder);
                    // The ad is requested only when the row is first inflated. A recycled ad row
                    // keeps the AdView it already holds and does not load a new ad.
                    Banner(nativeholder.adContainer, context, FireID.bnr_admob);
                } else {
                    nativeholder = (Nativeholder) rowView.getTag();
                }

                return rowView;



            case 2:
                if (rowView == null) {
                    progressViewHolder = new ProgressViewHolder();
                    // This case reuses the list_single layout and binds no data, so the row shows
                    // whatever that layout contains by default.
                    rowView = inflater.inflate(R.layout.list_single, null);
                    progressViewHolder.progressBar = rowView.findViewById(R.id.progressBar);
                } else {
                    progressViewHolder = (ProgressViewHolder) rowView.getTag();
                }
                return rowView;

        }
        return null;


    }

    /**
     * Creates an AdView for the given ad unit and starts loading it. It adds the AdView to the
     * container and makes the container visible in onAdLoaded. A failed load changes nothing, so
     * the container keeps its current visibility.
     */
    public void Banner(final RelativeLayout adContainer, Context context, String id) {

        final AdView bannerAdView = new AdView(context);
        // AdSize takes a width and a height in dp, giving a fixed 160 by 338 slot.
        AdSize adSize = new AdSize(160, 338);
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(id);
        bannerAdView.loadAd(new AdRequest.Builder().build());
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adContainer.setVisibility(View.VISIBLE);
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                    }
                });

    }

    /**
     * Holds the row's child views so findViewById runs only once for each inflated view, not on
     * every bind.
     */
    private static class Layoutholder {
        TextView titleView;
        ImageView thumbnail;

    }

    private static class Nativeholder {
        RelativeLayout adContainer;

    }

    private static class ProgressViewHolder {
        public ProgressBar progressBar;
    }

}
