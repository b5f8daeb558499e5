/*
 * Lists font names, each drawn in its own typeface, and marks the chosen one. The choice lives in
 * shared preferences under "selected_font". Every bind compares the row's name with the saved
 * value and colors the card stroke to match. A tap saves the name, notifies the hosting context
 * through its ItemClickListener, and rebinds every row so the stroke moves.
 */
package giyo.in.ar.ui.createNew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import giyo.in.ar.R;
import giyo.in.ar.database.MySharedPref;
import giyo.in.ar.utils.FontProvider;
import giyo.in.ar.utils.Utils;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {


    public interface ItemClickListener {
        void onFontClick(View view, int position);
    }

    List<String> fonts;
    private final FontProvider fontProvider;
    private final ItemClickListener itemClickListener;
    private final Context mContext;


    public FontAdapter(Context mContext, List<String> fonts, FontProvider fontProvider) {
        this.mContext = mContext;
        this.fonts = fonts;
        this.fontProvider = fontProvider;
        // The context must implement FontAdapter.ItemClickListener, or the cast throws a
        // ClassCastException.
        this.itemClickListener = (ItemClickListener) mContext;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_font, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Log.d("YUGAR", "POSITION --> " + position);
        Log.d("YUGAR", "POSITION --> " + fonts.get(position));

        String font = fonts.get(position);
        // The FontProvider looks up a typeface by name, so each row previews the font it names.
        holder.tvFont.setTypeface(fontProvider.getTypeface(font));
        holder.tvFont.setText(font);
        // The selected row gets the accent stroke and all others the primary color. Both branches
        // are needed because a recycled card would otherwise keep its old stroke.
        if (fonts.get(position).equals(MySharedPref.getString(mContext, "selected_font", ""))){
            holder.cardview.setStrokeColor(mContext.getColor(R.color.colorAccent));
        }else {
            holder.cardview.setStrokeColor(mContext.getColor(R.color.colorPrimary));
        }

        holder.itemView.setOnClickListener(view -> selectFont(position, view));
    }


    @Override
    public int getItemCount() {
        return fonts.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFont;
        public CircularRevealCardView cardview;

        public ViewHolder(View view) {
            super(view);
            tvFont = view.findViewById(R.id.tvFont);
            cardview = view.findViewById(R.id.cardview);
        }
    }

    private void selectFont(int position, View view) {
        // The name is saved before notifyDataSetChanged so the rebind sees it and moves the accent
        // stroke to this row.
        MySharedPref.setString(mContext, "selected_font", fonts.get(position));
        itemClickListener.onFontClick(view, position);
        notifyDataSetChanged();
        Utils.print("itemClickListener", "position:" + position);
    }
}
