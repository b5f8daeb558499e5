/*
 * Turns NotificationModel items into RecyclerView rows, each showing one HTML-formatted sentence
 * built from the item's type, the actor's name and an optional title, plus a time string and a
 * round profile image. The adapter holds the list passed to the constructor by reference and reads
 * it on every bind and count, so the caller must notify the adapter after changing it. Row taps
 * are routed from each ViewHolder to the one listener registered with setClickListener, which gets
 * the row position that getItem maps back to its model.
 */
package giyo.in.ar.adapter;

import android.content.Context;
import android.text.Html;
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
import giyo.in.ar.model.NotificationModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    public List<NotificationModel> listData;
    public LayoutInflater mInflater;
    public NotificationAdapter.ItemClickListener mClickListener;
    Context context;

    // data is passed into the constructor
    public NotificationAdapter(Context context, List<NotificationModel> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.listData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listviewitem_notification, parent, false);
        return new NotificationAdapter.ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder holder, int position) {
        NotificationModel obj = listData.get(position);

        try {

            String name=obj.getName();
            String title=obj.getTitle();

            // Type matching ignores case, so "Like" or "LIKE" selects the same sentence as "like".
            if (obj.getType().equalsIgnoreCase("like")) {

                // A null title gives the sentence with nothing after it; otherwise the title is
                // appended in bold, e.g. name N and title T render as bold N, "liked your
                // reality", then bold T.
                if(title==null){
                    holder.name.setText(Html.fromHtml("<b>" + name + "</b> liked your reality "));
                }
                else {
                    holder.name.setText(Html.fromHtml("<b>" + name + "</b> liked your reality <b>" + title + "</b>"));
                }


            } else if (obj.getType().equalsIgnoreCase("comment")) {

                // Comment rows follow the same rule: the bold title is added only when the title
                // is not null.
                if(title==null){
                    holder.name.setText(Html.fromHtml("<b>" + name + "</b> commented on your reality"));
                }
                else {
                    holder.name.setText(Html.fromHtml("<b>" + name + "</b> commented on your reality <b>" + title + "</b>"));
                }


            } else if (obj.getType().equalsIgnoreCase("follow")) {

                // Follow rows never use the title, whether or not it is set.
                holder.name.setText(Html.fromHtml("<b>" + name + "</b> started following you"));
            }


            // The time string is shown exactly as the model returns it, with no formatting here.
            holder.dateTime.setText(obj.getTime());

            // Applies the same round crop and placeholder as the other adapters: scale to fill,
            // clip to a circle, and show the placeholder while loading or on failure.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder);

            Glide.with(context)
                    .load(obj.getUserImage())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .apply(requestOptions)
                    .into(holder.profileImage);


        } catch (Exception e) {
            // Any exception thrown while building this row is printed rather than passed to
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

        TextView name, dateTime;
        ImageView profileImage;

        ViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.imgProfile);
            name = itemView.findViewById(R.id.txtName);
            dateTime = itemView.findViewById(R.id.txtDateTime);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap with no listener set is ignored; otherwise the listener gets the holder's
            // current adapter position.
            if (mClickListener != null) mClickListener.onItemClick(view, getAbsoluteAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public NotificationModel getItem(int id) {
        return listData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(NotificationAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for clicks on a row
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
