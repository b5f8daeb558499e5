/*
 * Feeds a RecyclerView with comment rows: each CommentsData item fills one inflated row with a
 * name, the comment text, a date string and a round profile image loaded by Glide. The adapter
 * holds the list passed to the constructor by reference and reads it at bind time, so its size
 * drives getItemCount, and changes show only after the caller notifies the adapter. Row taps go
 * from each ViewHolder to the single listener set through setClickListener, which receives the row
 * position and can map it back with getItem.
 */
package giyo.in.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import giyo.in.ar.R;
import giyo.in.ar.model.CommentsData;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    public List<CommentsData> listData;
    public LayoutInflater mInflater;
    public ItemClickListener mClickListener;
    Context context;

    // data is passed into the constructor
    public CommentsAdapter(Context context, List<CommentsData> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.listData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params apply while RecyclerView
        // adds the view itself.
        View view = mInflater.inflate(R.layout.listviewitem_comments, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentsData obj = listData.get(position);

        try {

            holder.name.setText(obj.getName());
            holder.comment.setText(obj.getComment());
            holder.dateTime.setText(obj.getHrdate());

            // centerCrop runs before circleCrop, so the image is first scaled to fill the view and
            // then clipped to a circle; the placeholder shows while loading and again if the load
            // fails.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder);

            // DiskCacheStrategy.DATA stores the fetched source image on disk, so the crops are
            // redone from cached data when the row is bound again.
            Glide.with(context)
                    .load(obj.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .apply(requestOptions)
                    .into(holder.profileImage);


        } catch (Exception e) {
            // Any exception thrown while binding this row is printed here instead of reaching
            // RecyclerView.
            e.printStackTrace();
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return listData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name, comment, dateTime;
        ImageView profileImage;

        ViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.imgProfile);
            name = itemView.findViewById(R.id.txtName);
            comment = itemView.findViewById(R.id.txtComment);
            dateTime = itemView.findViewById(R.id.txtDateTime);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap with no listener set is ignored; otherwise the listener gets the holder's
            // current position in the adapter.
            if (mClickListener != null) mClickListener.onItemClick(view, getAbsoluteAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public CommentsData getItem(int id) {
        return listData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for clicks on a row
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
