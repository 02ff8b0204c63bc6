/*
 * Renders every adapter item of a RecyclerView into one tall bitmap, including items that are
 * scrolled off screen, and hands the bitmap to a callback. It makes two passes over the adapter.
 * The first creates, binds, measures and lays out a fresh holder per item only to add up the
 * heights. The second repeats that per item and draws each item's drawing cache onto a white
 * canvas, stacked top to bottom. Any exception ends in the callback receiving null.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Создает картинку с прокрученным список
 */
fun RecyclerView.getWholeRecyclerView(callback: (Bitmap?) -> Unit) {
    // This runs on the main dispatcher because views are created, measured and drawn, and the
    // callback fires later, after this function has returned.
    CoroutineScope(Dispatchers.Main).launch {

        try {

            // A null adapter fails this unchecked cast, so the call ends in the null callback.
            val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Measure every item to get the full height of the list
            var totalInitHeight = 0
            for (i in 0 until adapter.itemCount) {
                val holder = adapter.createViewHolder(this@getWholeRecyclerView,
                        adapter.getItemViewType(i))
                adapter.onBindViewHolder(holder, i)
                // Width is fixed to the RecyclerView's width, while height is unbounded so each
                // item takes its natural height.
                holder.itemView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                holder.itemView.layout(0,
                        0,
                        holder.itemView.measuredWidth,
                        holder.itemView.measuredHeight)
                totalInitHeight += holder.itemView.measuredHeight
            }

            //Get the bitmap and draw the Recyclerview on the bitmap
            var iHeight = 0
            // With zero items or a total height of 0, createBitmap throws, and the catch sends
            // null to the callback.
            val bitmap = Bitmap.createBitmap(measuredWidth, totalInitHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            val paint = Paint()
            for (i in 0 until adapter.itemCount) {
                val holder = adapter.createViewHolder(this@getWholeRecyclerView,
                        adapter.getItemViewType(i))
                adapter.onBindViewHolder(holder, i)
                holder.itemView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                holder.itemView.layout(0,
                        0,
                        holder.itemView.measuredWidth,
                        holder.itemView.measuredHeight)
                holder.itemView.isDrawingCacheEnabled = true
                holder.itemView.buildDrawingCache()
                // iHeight stacks the items: for items 100 px and 150 px tall, they are drawn at
                // y=0 and y=100 in a bitmap 250 px tall.
                canvas.drawBitmap(holder.itemView.drawingCache, 0f, iHeight.toFloat(), paint)
                iHeight += holder.itemView.measuredHeight
                // The cache is disabled and destroyed after each draw, so one item's cache bitmap
                // is released before the next item is built.
                holder.itemView.isDrawingCacheEnabled = false
                holder.itemView.destroyDrawingCache()
            }

            callback.invoke(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(null)
        }
    }
}
