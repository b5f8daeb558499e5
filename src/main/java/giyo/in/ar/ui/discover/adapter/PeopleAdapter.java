/*
 * Binds a list of UserDataList entries to ItemPeopleListBinding rows. onCreateViewHolder inflates
 * one binding per row. onBindViewHolder has the holder fill it from the entry at that index and
 * attaches a click handler to the row. getItemCount reads the size of the list the caller passed,
 * which is kept without copying, so later changes to that list show once the adapter is notified.
 */
package giyo.in.ar.ui.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import giyo.in.ar.R;
import giyo.in.ar.databinding.ItemPeopleListBinding;
import giyo.in.ar.model.searchData.UserDataList;

import java.util.List;

/**
 * Lists people found by a search: round avatar, name and video count. A tap passes the bound
 * position and item to ItemClickListener.
 */
public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.ViewHolder> {
    /**
     * The constructor's context, used for the video count string and the Glide image load in every
     * bind.
     */
    Context context;
    public ItemClickListener mClickListener;
    private List<UserDataList> userDataLists;

    public PeopleAdapter(Context context, ItemClickListener mClickListener, List<UserDataList> userDataLists) {
        this.userDataLists = userDataLists;
        this.context = context;
        this.mClickListener = mClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent so it gets layout params, but it is not attached;
        // RecyclerView attaches it itself.
        return new ViewHolder(ItemPeopleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(context, userDataLists.get(position));
        // The lambda captures the position this row was bound at, and a click passes that index
        // and the list entry read at it.
        holder.itemView.setOnClickListener(view -> mClickListener.onItemClick(position, userDataLists.get(position)));
    }

    @Override
    public int getItemCount() {
        return userDataLists.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position, UserDataList userDataList);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPeopleListBinding binding;

        public ViewHolder(@NonNull ItemPeopleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The row's play and use controls belong to other lists and stay hidden here.
         */
        void bind(Context context, UserDataList userDataList) {
            binding.playStop.setVisibility(View.GONE);
            binding.use.setVisibility(View.GONE);
            binding.tvUserName.setText(userDataList.getName());
            // video_count is a format string that takes the count text as its argument.
            binding.tvVideoCount.setText(context.getString(R.string.video_count, userDataList.getVideocount()));
            // circleCrop makes the avatar round. The placeholder shows while loading and also when
            // the load fails or the URL is null, because it is set as the error image too.
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                    .load(userDataList.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .circleCrop()
                    .into(binding.imgVideoProfile);
        }
    }
}
