/*
 * Turns a list of SliderData into slider pages. onCreateViewHolder inflates slider_layout and
 * keeps its image view, and onBindViewHolder has Glide load that item's imgUrl into the view.
 * getCount reports the list size, so there is one page per item.
 */
package com.dravotro.question.draving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * Pages of the image slider: one slider_layout page a SliderData, its image loaded with Glide.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterViewHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied, so items the caller adds to its list later also count here.
     */
    private final ArrayList<SliderData> mSliderItems;

    public SliderAdapter(Context context, ArrayList<SliderData> sliderDataArrayList) {
        this.context = context;
        this.mSliderItems = sliderDataArrayList;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, parent, false);
        return new SliderAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, int position) {
        // Glide is tied to the adapter's context, not the view. The load finishes asynchronously,
        // so the image can appear after this method has returned.
        Glide.with(context)
                .load(mSliderItems.get(position).getImgUrl())
                .into(viewHolder.imageViewBackground);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {

        ImageView imageViewBackground;

        SliderAdapterViewHolder(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.image);
        }
    }
}
