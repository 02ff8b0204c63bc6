/*
 * Shows a list of cities in a RecyclerView and narrows it by a text search on city titles. The
 * adapter keeps two lists: `cities` is the full list that the filter searches, and
 * `filteredCities` is what the rows display and count. `setCities` fills both lists. `CityFilter`
 * builds a new match list from `cities`, then `publishResults` copies it into `filteredCities` and
 * redraws. Each bound row gets a click handler built from its holder and the city it shows.
 */
package app.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.city.model.ContentCity
import kz.draleren.R
import java.util.Locale

class CityAdapter(val listener: OnCityClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var cities: MutableList<ContentCity> = mutableListOf()
    var filteredCities: MutableList<ContentCity> = mutableListOf()
    @JvmField
    val cityFilter: CityFilter = CityFilter()

    @JvmName("setCityList")
    fun setCities(cityList: MutableList<ContentCity>) {
        cities = cityList
        // This is a separate copy, so clearing and refilling the displayed list during filtering
        // never empties the full list the filter reads.
        filteredCities = ArrayList(cityList)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return cityFilter
    }

    interface OnCityClickListener {
        fun onCitySelected(position: Int, city: ContentCity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityViewHolder) {
            // The position indexes the filtered list, the same list that `getItemCount` reports
            // the size of.
            val item = filteredCities[position]
            // The click handler is replaced on every bind, so a recycled row reports the city it
            // now shows rather than an earlier one.
            holder.itemView.setOnClickListener(CityClickListener(holder, item))
            holder.itemView.findViewById<TextView>(R.id.city_choose_recycler_view_item_location).text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.city_choose_recycler_view_item, parent, false)
        return CityViewHolder(view, listener)
    }

    override fun getItemCount(): Int = filteredCities.size

    class CityViewHolder(itemView: View, @JvmField val listener: OnCityClickListener) : RecyclerView.ViewHolder(itemView)

    inner class CityFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val results = FilterResults()
            val filterList = ArrayList<ContentCity>()
            // A null or empty query restores every city.
            if (constraint.isNullOrEmpty()) {
                filterList.addAll(cities)
            } else {
                // Both sides are lowercased in the default locale and the query is trimmed, so "
                // Alm " becomes "alm" and matches "Almaty".
                val charString =
                        constraint.toString().toLowerCase(Locale.getDefault()).trim()
                for (row in cities) {
                    // Every title must be non-null here, or the `!!` throws.
                    if (row.title?.toLowerCase(Locale.getDefault())!!.contains(charString))
                        filterList.add(row)
                }
            }
            results.values = filterList
            return results
        }

        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
            // Clearing in place is safe because the results hold a fresh list built in
            // `performFiltering`.
            filteredCities.clear()
            filteredCities.addAll(results?.values as MutableList<ContentCity>)
            notifyDataSetChanged()
        }
    }
}
