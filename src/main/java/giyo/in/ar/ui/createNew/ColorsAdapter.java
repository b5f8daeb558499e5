/*
 * Shows a list of color swatches and keeps one of them marked as selected. The selection is stored
 * in shared preferences under "selected_color", not in the adapter. Each bind compares a row's
 * entry with the saved value: the match gets a black frame and a check icon, and every other row
 * gets a white frame. A tap saves the entry, tells the hosting context through its
 * ItemClickListener, and rebinds the whole list.
 */
package giyo.in.ar.ui.createNew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import giyo.in.ar.R;
import giyo.in.ar.database.MySharedPref;
import giyo.in.ar.utils.Utils;

import java.util.ArrayList;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ViewHolder> {


    public interface ItemClickListener {
        void onColorClick(View view, int position);
    }


    /**
     * These are color resource IDs, not ARGB values. Each is resolved through
     * getResources().getColor when bound, and the ID itself is what gets saved as the selection.
     */
    private final ArrayList<Integer> mValues;
    private final Context mContext;

    private final ItemClickListener itemClickListener;

    public ColorsAdapter(Context mContext, ArrayList<Integer> items) {
        mValues = items;
        this.mContext = mContext;
        // The context must implement ColorsAdapter.ItemClickListener, or construction throws a
        // ClassCastException.
        this.itemClickListener = (ItemClickListener) mContext;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_colors, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        holder.tvColor.setBackgroundColor(mContext.getResources().getColor(mValues.get(position)));

        // With nothing saved, the value read back is R.color.white, so a white entry in the list
        // would show as selected.
        if (mValues.get(position).equals(MySharedPref.getInt(mContext, "selected_color", R.color.white))) {
            holder.llBackground.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.llBackground.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> selectColor(position, view));
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvColor;
        public RelativeLayout llBackground;
        public ImageView ivSelected;

        public ViewHolder(View view) {
            super(view);
            tvColor = view.findViewById(R.id.tvColor);
            llBackground = view.findViewById(R.id.llBackground);
            ivSelected = view.findViewById(R.id.ivSelected);
        }
    }

    private void selectColor(int position, View view) {
        MySharedPref.setInt(mContext, "selected_color", mValues.get(position));
        itemClickListener.onColorClick(view, position);
        // Rebinding every row is what removes the old check mark and draws the new one, because
        // onBindViewHolder reads the newly saved ID.
        notifyDataSetChanged();
        Utils.print("itemClickListener", "position:" + position);
    }
}
