/*
 * Shows point-of-interest types as filter rows with an icon, a name and a checkbox, and writes
 * each tap into the caller's id-to-checked map. A single row is flipped through
 * toggleFilterChecked, and toggleAll sets every id at once. Both report the new all-checked state
 * to onAllCheckedChanged, so a master toggle can follow it.
 */
package com.eltavex.gclib.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.eltavex.gclib.R
import com.eltavex.gclib.assets.data.PoiType

class PoiFilterAdapter(
    context: Context,
    private val items: List<PoiType>,
    private val iconDrawables: Map<String, Drawable>,
    private val filterChecked: MutableMap<String, Boolean>,
    private val onAllCheckedChanged: (Boolean) -> Unit,
) : ArrayAdapter<PoiType>(context, R.layout.item_filter, items) {
    /**
     * Holds the last checkbox bound for each id, so toggleAll can update rows that are already on
     * screen.
     */
    private val checkBoxes = mutableMapOf<String, CheckBox>()

    init {
        sort { first, second -> first.name.compareTo(second.name) }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]

        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false)

        view.findViewById<ImageView>(R.id.icon).setImageDrawable(iconDrawables[item.id])
        view.findViewById<TextView>(R.id.name).text = item.name

        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
        checkBox.isChecked = filterChecked[item.id] ?: false
        // Listeners are set again on every bind because rows are recycled. The row and its
        // checkbox both lead to the same toggle for this item.
        checkBox.setOnClickListener {
            toggleFilterChecked(item.id, checkBox)
        }
        view.setOnClickListener {
            toggleFilterChecked(item.id, checkBox)
        }

        checkBoxes[item.id] = checkBox

        return view
    }

    fun allChecked(): Boolean {
        // Missing ids count as unchecked.
        return items.all { filterChecked[it.id] == true }
    }

    fun toggleAll() {
        // Checks every item unless all are already checked: with 2 of 3 checked, newValue is true.
        // With no items, allChecked is true, so newValue is false.
        val newValue = !allChecked()
        items.forEach {
            filterChecked[it.id] = newValue
            checkBoxes[it.id]?.isChecked = newValue
        }
        onAllCheckedChanged(newValue)
        notifyDataSetChanged()
    }

    private fun toggleFilterChecked(id: String, checkbox: CheckBox) {
        // The callback fires only when a tap changes the all-checked state. For example,
        // unchecking one of three checked ids sends false once, and unchecking a second sends
        // nothing.
        val oldAllChecked = allChecked()
        filterChecked[id] = !(filterChecked[id] ?: false)
        checkbox.isChecked = filterChecked[id] ?: false
        val newAllChecked = allChecked()
        if (oldAllChecked != newAllChecked) {
            onAllCheckedChanged(newAllChecked)
        }
    }
}
