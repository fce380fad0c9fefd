package mergeadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.weldevex.R
import mergebinding.ItemMergeEntryBinding
import mergeitem.MergeEntryItem

/**
 * The merge screen's entry rows. A tap on a row that can be picked now and may change hands its
 * item to [clickListener].
 */
class LogbookMergeAdapter : RecyclerView.Adapter<LogbookMergeAdapter.EntryViewHolder>() {

    var clickListener: ((MergeEntryItem) -> Any?)? = null

    private var items: List<MergeEntryItem> = emptyList()

    /** Shows [newItems] in place of the current rows. */
    fun submitItems(newItems: List<MergeEntryItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
        val binding: ItemMergeEntryBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_merge_entry, parent, false)
        return EntryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val item = items[position]
        holder.binding.root.isSelected = item.isSelected
        holder.binding.root.isEnabled = item.isEnabled
        holder.binding.root.setOnClickListener {
            if (item.isEnabled && item.isToggleable) {
                clickListener?.invoke(item)
            }
        }
    }

    class EntryViewHolder(val binding: ItemMergeEntryBinding) : RecyclerView.ViewHolder(binding.root)
}
