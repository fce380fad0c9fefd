package logbookadapter

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.logbook.CategoryListItem

import logbookbinding.ItemCategoryBinding
import logbookbinding.ItemCategoryHeaderBinding

/**
 * Rows of logbook categories: a [CategoryListItem.HeaderItem] shows as a header row
 * (item_category_header), every other item as a category row (item_category).
 */
class LogbookCategoriesAdapter : ListAdapter<Parcelable, LogbookCategoriesAdapter.BindingHolder>(DIFF) {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is CategoryListItem.HeaderItem) TYPE_HEADER else TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == TYPE_HEADER) {
            ItemCategoryHeaderBinding(inflater.inflate(R.layout.item_category_header, parent, false))
        } else {
            ItemCategoryBinding(inflater.inflate(R.layout.item_category, parent, false))
        }
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.executePendingBindings()
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CATEGORY = 1

        val DIFF = object : DiffUtil.ItemCallback<Parcelable>() {
            override fun areItemsTheSame(oldItem: Parcelable, newItem: Parcelable): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Parcelable, newItem: Parcelable): Boolean = oldItem == newItem
        }
    }
}
