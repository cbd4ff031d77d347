/*
 * Shows one thumbnail per TowerImage in a caller-owned list, decoding each image from the file
 * path in Image_Url, with a remove icon on each row. A click on the icon is only reported to
 * OnItemClickListener with the row's bound position. Changing the list and notifying the adapter
 * is left to the listener.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.TowerImage;

import java.util.ArrayList;

/**
 * Thumbnails of the report's photos. The remove icon reports (false, position) to the listener,
 * which removes the photo from the shared list.
 */
public class TowerStatusImageAdapter extends RecyclerView.Adapter<TowerStatusImageAdapter.MyViewHolder> {

    FragmentActivity context;
    ArrayList<TowerImage> imageList;
    OnItemClickListener listener;

    /**
     * The list is stored as given, not copied, so removals the caller makes show here once the
     * caller notifies the adapter.
     */
    public TowerStatusImageAdapter(OnItemClickListener listener, FragmentActivity context, ArrayList<TowerImage> imageList) {
        this.listener = listener;
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tower_status_image_cardview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(position);
        // Decoded at an eighth of the size; a missing file leaves the view empty.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 keeps one pixel in eight along each side: a 4000x3000 photo decodes
        // as 500x375, which is 1/64 of the pixels and keeps many thumbnails within memory.
        options.inSampleSize = 8;
        holder.towerImageView.setImageBitmap(BitmapFactory.decodeFile(imageList.get(position).Image_Url, options));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return imageList == null ? 0 : imageList.size();
    }

    /**
     * The boolean separates adding from removing; this adapter only ever passes false.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean add, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView towerImageView;
        ImageView removeImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            towerImageView = itemView.findViewById(R.id.towerImageView);
            removeImageView = itemView.findViewById(R.id.removeImageView);
        }

        /**
         * The click handler is set again on each bind, replacing the one left from the holder's
         * previous position when it is recycled.
         */
        public void bind(final int position) {
            removeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(false, position);
                }
            });
        }
    }
}
