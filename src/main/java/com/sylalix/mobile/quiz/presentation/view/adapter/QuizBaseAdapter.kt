/*
 * Generic single-layout RecyclerView adapter: every row inflates the same layout, and the caller's
 * bindView lambda fills it from the position and item. The list starts empty, so nothing shows
 * until setItems copies items in.
 */
package com.sylalix.mobile.quiz.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class QuizBaseAdapter<T>(
    @LayoutRes private val layoutID: Int,
    private val recyclable: Boolean,
    private val bindView: (position: Int, item: T, view: View) -> Unit
) : RecyclerView.Adapter<QuizBaseAdapter<T>.QuizBaseViewHolder>() {

    private val itemList = mutableListOf<T>()

    /**
     * Replaces the whole content and redraws every row; later changes to the passed list are not
     * seen until setItems is called again.
     */
    fun setItems(items: List<T>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: QuizBaseViewHolder, position: Int) {
        // Applied on every bind; while recyclable is false, RecyclerView keeps the holder out of
        // its recycle pool.
        holder.setIsRecyclable(recyclable)
        holder.bind(position, itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizBaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutID, parent, false)
        return QuizBaseViewHolder(itemView)
    }

    inner class QuizBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, item: T) {
            bindView(position, item, itemView)
        }
    }
}
