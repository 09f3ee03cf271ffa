/*
 * Lists contacts with name, avatar and an optional checkbox, and filters them by name or pinyin.
 * setSourceData keeps a full copy in originalList, while the shown data may be a filtered subset.
 * Both lists hold the same bean objects, so flipping isChoice on a shown row also changes it in
 * originalList. That is how getCheckedItems still finds selections that the current filter hides.
 * Each filter pass swaps the shown list and passes the result to an optional OnFilterListener.
 */
package com.tornebex.partyorganize.ui.adapter

import android.view.View
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tornebex.partyorganize.data.model.ContactsListBean
import app.util.ImageLoader
import base.text.core.utils.isZh
import com.tornebex.partyorganize.R
import java.util.ArrayList
import java.util.Locale

class ContactsListAdapter(val selectMode:Boolean) : BaseQuickAdapter<ContactsListBean, BaseViewHolder>(
    R.layout.item_contacts_list
), Filterable {

    /**
     * Master list that filtering and getCheckedItems read. It stays empty until setSourceData
     * runs, and until then every search returns nothing.
     */
    private var originalList: MutableList<ContactsListBean> = ArrayList()

    /**
     * 设置原始数据源
     */
    fun setSourceData(sourceData: List<ContactsListBean>) {
        setList(sourceData)
        // The new list keeps the master list apart from the adapter's data, which setNewInstance
        // later replaces. The beans inside are still shared with it.
        originalList = ArrayList(sourceData)
    }

    override fun convert(holder: BaseViewHolder, item: ContactsListBean) {
        holder.setText(R.id.name, item.name)
        val image = holder.getView<AppCompatImageView>(R.id.image)


        // The avatar URL is a fixed host joined to headportrait. The default portrait serves both
        // as placeholder and as error image.
        ImageLoader.load(
            context,
            "http://img-server.example" + item.headportrait,
            image,
            R.drawable.icon_default_portrait,
            R.drawable.icon_default_portrait,
            10
        )
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkbox)

        // Only select mode shows the checkbox. It carries the item's choice and its enabled state,
        // and a disabled box is drawn at half opacity.
        if(selectMode){
            checkBox.visibility=View.VISIBLE
            checkBox.isChecked = item.isChoice
            checkBox.isEnabled = item.isEnable
            item.isEnable.let{ b: Boolean ->
                if(b){
                    checkBox.setAlpha(1f)
                }else{
                    checkBox.setAlpha(0.5f)
                }
            }
        }else{
            checkBox.visibility=View.GONE
        }

        // Set in both branches, so a recycled holder's hidden checkbox also matches its item.
        checkBox.isChecked = item.isChoice
    }

    /**
     * 获取CheckBox为true的数据
     */
    fun getCheckedItems(): List<ContactsListBean> {
        val checkedItems: MutableList<ContactsListBean> =
            ArrayList()
        for (item in originalList) {
            if (item.isChoice) {
                checkedItems.add(item)
            }
        }
        return checkedItems
    }

    private var filterListener:OnFilterListener?=null


    /**
     * 根据位置,改变CheckBox的值
     */
    fun toggleChoice(position: Int) {
        // The position indexes the shown list, which may be filtered. The bean is shared with
        // originalList, so the flip shows there too.
        val item: ContactsListBean = data[position]
        val choice: Boolean = item.isChoice
        item.isChoice = !choice
        notifyDataSetChanged()
    }
    /**
     * Receives the shown list after each filter pass, for example so a caller can update an empty
     * view.
     */
    fun interface OnFilterListener{
        fun onFilterResult(
            list: List<Any>
        );
    }

    fun setFilterListener(onFilterListener:OnFilterListener){
        this.filterListener=onFilterListener
    }

    fun getFilterListener():OnFilterListener?{
        return this.filterListener
    }
    /**
     * 设置选中状态
     */
    fun setCheckedByIds(ids: Array<String>, isAccept: Boolean) {
        // Only rows currently in data are matched. Each match is checked and its enabled state set
        // to isAccept, and rows not in ids are left as they are. For example, ids ["7"] with
        // isAccept false leaves contact 7 ticked and its box disabled and dimmed.
        for (j in ids.indices) {
            for (i in 0 until data.size) {
                if (ids[j] == data[i].id) {
                    data[i].isChoice = true
                    data[i].isEnable = isAccept
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
       return object: Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val searchText: String=constraint.toString()

                // Empty search text restores a copy of the whole master list.
                if (searchText.isEmpty()) {
                    val tempList: MutableList<ContactsListBean> = ArrayList(originalList)
                    filterResults.values = tempList
                    filterResults.count = tempList.size
                } else {
                    val searchResultsList= originalList.filter { it->(
                            if(searchText.get(0).isZh()){
                                it.name?.contains(searchText)==true
                            } else {
                                it.baseIndexPinyin.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) ||
                                        it.name?.lowercase(Locale.getDefault())?.contains(searchText.lowercase(Locale.getDefault()))==true
                            })
                    }.toMutableList()

                    filterResults.values = searchResultsList
                    filterResults.count = searchResultsList.size
                }

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                // Replaces the adapter's list with the filter result, then hands the shown data to
                // the listener.
                setNewInstance(results?.values as MutableList<ContactsListBean>)
                notifyDataSetChanged()
                filterListener?.onFilterResult(data);
            }
        }

    }
}
