package vehiclesearchresults

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.association.vehiclesearch.VehicleResults

/** The vehicle search's results, one item_search_result row each; a click on a row runs [onItemClick]. */
class VehicleSearchAdapter : RecyclerView.Adapter<VehicleSearchAdapter.ResultViewHolder>() {

    /** The results shown. */
    var results: List<VehicleResults> = emptyList()

    /** Runs when any row is clicked. */
    var onItemClick: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onItemClick() }
    }

    override fun getItemCount(): Int = results.size

    /** One result row. */
    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
