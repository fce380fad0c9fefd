package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melbevan.weldevex.R

import logbookbinding.ItemFilterChipBinding

/** A chip of a chip list: its text and whether it is checked. */
data class ChipItem(val label: String, val selected: Boolean)

/** A row of chips (item_filter_chip); a tapped chip hands its index to [onChipClick]. */
class ChipListAdapter(private val onChipClick: (Int) -> Unit) : ListAdapter<ChipItem, ChipListAdapter.BindingHolder>(DIFF) {

    class BindingHolder(val binding: ItemFilterChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(ItemFilterChipBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_chip, parent, false)))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        holder.binding.chip.text = item.label
        holder.binding.chip.isChecked = item.selected
        holder.binding.chip.setOnClickListener { onChipClick(holder.bindingAdapterPosition) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ChipItem>() {
            override fun areItemsTheSame(oldItem: ChipItem, newItem: ChipItem): Boolean = oldItem.label == newItem.label

            override fun areContentsTheSame(oldItem: ChipItem, newItem: ChipItem): Boolean = oldItem == newItem
        }
    }
}
