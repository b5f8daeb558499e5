/*
 * Lists hashtags with their video counts. Each row is filled from its HashtagsDataList item, and a
 * tap passes the position and item to the supplied ItemClickListener.
 */
package giyo.in.ar.ui.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import giyo.in.ar.R;
import giyo.in.ar.model.searchData.HashtagsDataList;

import java.util.List;

public class HashTagAdapter extends RecyclerView.Adapter<HashTagAdapter.ViewHolder> {
    Context context;
    public ItemClickListener mClickListener;
    private List<HashtagsDataList> hashtagsDataLists;

    public HashTagAdapter(Context context, ItemClickListener mClickListener, List<HashtagsDataList> hashtagsDataLists) {
        this.hashtagsDataLists = hashtagsDataLists;
        this.context = context;
        this.mClickListener = mClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hashtag_list,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never shows the previous tag or
        // count.
        holder.bind(context, hashtagsDataLists.get(position));
        // The position is captured at bind time, so a tap reports the row as it was when last
        // bound.
        holder.itemView.setOnClickListener(view -> {
            mClickListener.onItemClick(position, hashtagsDataLists.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return hashtagsDataLists.size();
    }

    public interface ItemClickListener{
        void onItemClick(int position, HashtagsDataList hashtagsDataList);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTagName, tvVideoCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTagName = itemView.findViewById(R.id.tvTagName);
            tvVideoCount = itemView.findViewById(R.id.tvVideoCount);
        }

        /**
         * Sets the tag name and the video count exactly as the model returns them, with no
         * formatting.
         */
        void bind(Context context, HashtagsDataList hashtagsDataList){
            tvTagName.setText(hashtagsDataList.getHashtag());
            tvVideoCount.setText(hashtagsDataList.getVideocount());
        }
    }
}
