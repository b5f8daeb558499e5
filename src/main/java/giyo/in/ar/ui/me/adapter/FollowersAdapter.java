/*
 * Binds a list of FollowersData to RecyclerView rows that show a name, an email and a circular
 * avatar, which Glide loads from the item's image value. The adapter keeps the caller's list by
 * reference and reads it on every bind and every size query, so the caller must notify the adapter
 * after changing that list. A tap on a row passes the row's position to the ItemClickListener
 * given to the constructor, and the host uses it to look the item up in its own list.
 */
package giyo.in.ar.ui.me.adapter;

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
import giyo.in.ar.model.FollowersData;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder both read it directly.
     */
    public List<FollowersData> listData;
    public LayoutInflater mInflater;
    public FollowersAdapter.ItemClickListener mClickListener;
    Context context;

    // data is passed into the constructor
    public FollowersAdapter(Context context, FollowersAdapter.ItemClickListener mClickListener, List<FollowersData> listData) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.listData = listData;
        this.mClickListener = mClickListener;
    }

    @Override
    public FollowersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listviewitem_followers, parent, false);
        return new FollowersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowersAdapter.ViewHolder holder, int position) {
        FollowersData data = listData.get(position);
        // Any exception from the text or image setup is only printed, and the row still gets its
        // click listener below.
        try {
            holder.nameText.setText(data.getName());
            holder.emailText.setText(data.getEmail());

            // centerCrop runs before circleCrop, so the image first fills the square and is then
            // cut to a circle; the placeholder shows while loading and also when loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder);

            // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, not the cropped
            // result.
            Glide.with(context).load(data.getImage()).
                    diskCacheStrategy(DiskCacheStrategy.DATA).apply(requestOptions).into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The position is captured when the row is bound, and that index is what the listener
        // receives.
        holder.itemView.setOnClickListener(view -> notifyViewClick(position, view));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    private void notifyViewClick(int position, View v) {
        mClickListener.onViewClick(position);
    }

    public interface ItemClickListener {
        void onViewClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText, emailText;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgLogo);
            nameText = itemView.findViewById(R.id.txtName);
            emailText = itemView.findViewById(R.id.txtEmail);
        }
    }
}
