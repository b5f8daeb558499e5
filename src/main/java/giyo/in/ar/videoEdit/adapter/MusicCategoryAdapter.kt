/*
 * Shows sound categories in a RecyclerView, each row with a name and a circle-cropped thumbnail.
 * onCreateViewHolder inflates a row and its holder looks up the views, then onBindViewHolder fills
 * them and sets the click listener. The adapter only reads the list it is given, so whoever
 * changes that list must notify the adapter.
 */
package giyo.`in`.ar.videoEdit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import giyo.`in`.ar.R
import giyo.`in`.ar.videoEdit.bean.CategoryData

/**
 * Lists sound categories. Tapping a row passes its bind-time position and data to mClickListener.
 */
class MusicCategoryAdapter(
    var mContext: Context,
    var mClickListener: ItemClickListener,
    private val CategoryDatas: List<CategoryData>
) : RecyclerView.Adapter<MusicCategoryAdapter.VideoViewHolder>() {

    /**
     * An empty list gives zero rows, so nothing binds and no click can fire.
     */
    override fun getItemCount(): Int {
        return CategoryDatas.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.setData(mContext, CategoryDatas[position])
        holder.itemView.setOnClickListener {
            mClickListener.onCategoryClick(position,CategoryDatas[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_category_list, parent, false)
        return VideoViewHolder(view)
    }

    /**
     * Reuses the same view ids as other lists. tvVideoCount is always hidden for categories.
     */
    class VideoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder, so rebinding a recycled row does no lookups.
         */
        private val imgVideoProfile: ImageView = itemView.findViewById(R.id.imgVideoProfile)
        private val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        private val tvVideoCount: TextView = itemView.findViewById(R.id.tvVideoCount)

        @SuppressLint("SetTextI18n")
        fun setData(mContext: Context?,
            category: CategoryData
        ) {

            tvUserName.text=category.name
            tvVideoCount.visibility= View.GONE

            // Without a context the image is not loaded, so a recycled view keeps its previous
            // thumbnail.
            if (mContext != null) {
                // DATA caches the downloaded original rather than the cropped result; the
                // placeholder shows until loading finishes.
                Glide.with(mContext)
                    .load(category.thumbnailurl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.placeholder)
                    .circleCrop()
                    .into(imgVideoProfile)
            }

        }
    }


    interface ItemClickListener {

        /**
         * category is nullable here, but this adapter always passes an item from its list.
         */
        fun onCategoryClick(position: Int, category: CategoryData?)
    }

}
