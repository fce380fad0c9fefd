package logbookadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melbevan.weldevex.R

import logbookbinding.ItemEntryBinding
import logbookfilter.EntryListItem
import logbookstate.EntryDetails

/**
 * Rows of logbook entries (item_entry). A tap on an [EntryListItem] row hands its entry, category
 * and position to [clickListener].
 */
class LogbookEntriesAdapter : ListAdapter<Any, LogbookEntriesAdapter.EntryHolder>(DIFF) {

    class EntryHolder(val binding: ItemEntryBinding) : RecyclerView.ViewHolder(binding.root)

    var clickListener: ((EntryDetails) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false)
        return EntryHolder(ItemEntryBinding(view))
    }

    override fun onBindViewHolder(holder: EntryHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setOnClickListener {
            if (item is EntryListItem) {
                clickListener?.invoke(
                    EntryDetails(item.entry, item.category, false, holder.bindingAdapterPosition.toLong())
                )
            }
        }
        holder.binding.executePendingBindings()
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
