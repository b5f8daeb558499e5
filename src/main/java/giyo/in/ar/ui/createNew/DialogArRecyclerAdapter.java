/*
 * Shows category thumbnails in a grid and highlights one row. The highlighted position starts from
 * the category position saved in shared preferences and then follows taps. Images load through
 * Glide with a placeholder. Both taps and long presses go to the supplied ItemClickListener with
 * the row position, and only a tap moves the highlight and rebinds the list.
 */
package giyo.in.ar.ui.createNew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import giyo.in.ar.R;
import giyo.in.ar.database.MySharedPref;
import giyo.in.ar.database.SharePrefConstant;
import giyo.in.ar.interfaces.ItemClickListener;
import giyo.in.ar.model.CategoryModel;

import java.util.ArrayList;

public class DialogArRecyclerAdapter extends RecyclerView.Adapter<DialogArRecyclerAdapter.ViewHolder> {

    private final ItemClickListener itemClickListener;
    Context context;
    ArrayList<CategoryModel> categories;

    /**
     * This is the position of the highlighted row. It is read once from the saved category
     * position (default 0); selectCategory changes it only in memory and does not write it back.
     */
    public int rowIndex;

    public DialogArRecyclerAdapter(Context context, ArrayList<CategoryModel> categories, ItemClickListener itemClickListener) {
        this.context = context;
        this.categories = categories;
        this.itemClickListener = itemClickListener;
        rowIndex = MySharedPref.getInt(context, SharePrefConstant.SELECTED_CATEGORY_POS, 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The placeholder shows while loading and also on failure. DATA caching keeps the
        // downloaded original on disk rather than the transformed result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);

        Glide.with(context)
                .load(categories.get(position).getCategoryimage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(options)
                .into(holder.imgThumbnail);

        holder.itemView.setOnClickListener(view -> selectCategory(position, view));

        // A long press makes the same listener call as a tap, including the true flag, but it
        // leaves rowIndex and the highlight unchanged.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onClick(v, position, true);
                return true;
            }
        });

        // Colors use the #AARRGGBB format. The highlighted row gets a partly transparent tint and
        // every other row a fully transparent one. Both cases are set explicitly because recycled
        // holders keep their last background.
        holder.llRoot.setBackgroundColor(rowIndex == position ? Color.parseColor("#AAB245E4") : Color.parseColor("#00000000"));
    }

    private void selectCategory(int position, View view) {
        rowIndex = position;
        itemClickListener.onClick(view, position, true);
        // The full rebind removes the tint from the previously highlighted row.
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return categories.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgThumbnail;
        private ItemClickListener clickListener;
        public LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = itemView.findViewById(R.id.img_thumbnail);
            llRoot = itemView.findViewById(R.id.llRoot);
        }
    }
}
