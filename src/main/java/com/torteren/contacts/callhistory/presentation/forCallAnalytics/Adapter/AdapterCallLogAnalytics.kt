/*
 * Binds a list of DataAnalytics rows into RecyclerView items, each showing an icon, a title, a
 * first sub-line and an optional second sub-line. The list is replaced wholesale through
 * setAnalyticsData, and every row's tap calls the same no-argument listener.
 */
package com.torteren.contacts.callhistory.presentation.forCallAnalytics.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.data.forCallAnalytics.DataAnalytics
import com.torteren.contacts.callhistory.databinding.ItemCallAnalyticsBinding
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible

class AdapterCallLogAnalytics(private val context: Context, private var dataList: List<DataAnalytics>,private val listener:()-> Unit) :
    RecyclerView.Adapter<AdapterCallLogAnalytics.MyViewHolder>() {
    class MyViewHolder(val binding: ItemCallAnalyticsBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        /**
         * The view is inflated without a parent, so layout params declared on the item's root
         * element are not applied.
         */
        val binding = ItemCallAnalyticsBinding.inflate(LayoutInflater.from(context))
        return  MyViewHolder(binding)
    }
    fun setAnalyticsData(newDataList: List<DataAnalytics>){
        dataList=newDataList
        // No diff is computed, so every visible row is rebound after a swap.
        notifyDataSetChanged()
    }
    override fun getItemCount() = dataList.size
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[holder.adapterPosition]
        with(holder.binding){
            ivIcon.setImageResource(item.icon)
            tvTitle.text=item.title
            ivSubData1.setImageResource(item.subData1Icons)
            // Any occurrence of the text "null" is replaced, including inside longer strings:
            // "null calls" becomes "No data calls".
            tvSubData1.text=item.subData1.replace("null","No data")
            // Selecting the text view lets it scroll as a marquee, if the layout enables one.
            tvSubData1.isSelected=true
            // Both checks toggle llSubData2, and the second runs last, so the row's visibility
            // ends up following subData2 alone.
            if (item.subData2Icons!=null){
                llSubData2.visible()
                ivSubData2.setImageResource(item.subData2Icons!!)
            }else{
                llSubData2.invisible()
            }
            if (item.subData2!=null){
                llSubData2.visible()
                tvSubData2.text=item.subData2
                tvSubData2.isSelected=true
            }else{
                llSubData2.invisible()
            }
            // The listener receives no position or item, so every row triggers the same action.
            holder.itemView.setOnClickListener{
                listener()
            }
        }
    }
}
