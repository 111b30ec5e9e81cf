/*
 * Shows at most two adapter items as stacked cards, item 0 on top, and lets the user throw the top
 * card left or right. onLayout rebuilds the cards after a size change or an adapter change, and
 * gives only the top card the touch handler onCardTouch. That handler moves and turns the card
 * with the finger, then either calls flyOut or springs the card back. flyOut animates the card off
 * screen and, when the animation ends, asks the fling listener to drop item 0. The adapter's
 * change notice then sets dataChanged and brings the next layout with the new head. The flying
 * flag keeps a second fly-out from starting while one runs.
 */
package com.teldatec.smh.ui.customviews.flingswipe

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Adapter
import android.widget.AdapterView
import kotlin.math.abs
import kotlin.math.min

/**
 * Stack of cards taken from the head of its adapter: the top card follows the finger and, once
 * dragged past a quarter of the width or selected through topCardListener, flies out to that side.
 * The listener then removes the item from the adapter; a tap on the top card reports a click.
 */
class SwipeFlingAdapterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AdapterView<Adapter>(context, attrs, defStyleAttr) {

    interface onFlingListener {
        fun removeFirstObjectInAdapter()
        fun onLeftCardExit(dataObject: Any?)
        fun onRightCardExit(dataObject: Any?)
        /**
         * Called with the count left after a removal, when fewer than two items remain.
         */
        fun onAdapterAboutToEmpty(itemsInAdapter: Int)
        /**
         * Receives the drag as a share of the threshold, from -1 on the left to 1 on the right,
         * and 0 when the card springs back.
         */
        fun onScroll(scrollProgressPercent: Float)
    }

    interface OnItemClickListener {
        fun onItemClicked(itemPosition: Int, dataObject: Any?)
    }

    /**
     * Sends the top card out, as a drag past the threshold does.
     */
    inner class TopCardListener {
        fun selectLeft() = flyOut(false)
        fun selectRight() = flyOut(true)
    }

    val topCardListener = TopCardListener()

    private var adapter: Adapter? = null
    private var flingListener: onFlingListener? = null
    private var itemClickListener: OnItemClickListener? = null
    private var topCard: View? = null
    /**
     * Needed because onLayout returns early unless the size changed or this flag is set, and a
     * data change alone does not change the size.
     */
    private var dataChanged = false
    /**
     * True from the start of a fly-out animation until its end action runs.
     */
    private var flying = false
    /**
     * Raw screen coordinates, because the card moves under the finger and coordinates local to the
     * view would shift with it.
     */
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            dataChanged = true
            requestLayout()
        }

        override fun onInvalidated() = onChanged()
    }

    override fun getAdapter(): Adapter? = adapter

    override fun setAdapter(adapter: Adapter?) {
        // Unregistering from the old adapter stops its changes from re-laying out this view.
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        dataChanged = true
        requestLayout()
    }

    fun setFlingListener(listener: onFlingListener?) {
        flingListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun getSelectedView(): View? = topCard

    override fun setSelection(position: Int) {}

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!changed && !dataChanged) return
        dataChanged = false
        // Each rebuild throws away the cards and asks the adapter for fresh views with no
        // convertView, so no card view is reused.
        removeAllViewsInLayout()
        topCard = null
        val adapter = adapter ?: return
        // The first item is added last so that it is drawn on top.
        for (position in min(adapter.count, MAX_VISIBLE) - 1 downTo 0) {
            val card = adapter.getView(position, null, this)
            addViewInLayout(card, -1, card.layoutParams ?: generateDefaultLayoutParams(), true)
            // Each card fills the view inside its padding, so the cards lie exactly on top of each
            // other.
            card.measure(MeasureSpec.makeMeasureSpec(right - left - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top - paddingTop - paddingBottom, MeasureSpec.EXACTLY))
            card.layout(paddingLeft, paddingTop, paddingLeft + card.measuredWidth, paddingTop + card.measuredHeight)
            topCard = card
        }
        // Only the top card gets a touch listener, so the card below cannot be dragged.
        topCard?.setOnTouchListener { card, event -> onCardTouch(card, event) }
    }

    private fun onCardTouch(card: View, event: MotionEvent): Boolean {
        // Offsets from the last ACTION_DOWN. On ACTION_DOWN itself they use the old values and are
        // not used.
        val dx = event.rawX - downX
        val dy = event.rawY - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // The pager must not take the drag over.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                card.translationX = dx
                card.translationY = dy
                // The tilt grows with the drag: a drag of a full width turns the card 15 degrees.
                card.rotation = MAX_ROTATION * dx / width.coerceAtLeast(1)
                flingListener?.onScroll((dx / threshold()).coerceIn(-1f, 1f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // The threshold is a quarter of the width. On a 1080 px wide view it is 270 px, so
                // a 300 px drag to the right throws the card right.
                if (abs(dx) > threshold()) {
                    flyOut(dx > 0)
                } else {
                    // A tap must end with ACTION_UP after a move smaller than the touch slop on
                    // both axes. It always reports position 0 and the adapter's first item.
                    if (event.actionMasked == MotionEvent.ACTION_UP && abs(dx) < touchSlop && abs(dy) < touchSlop) {
                        itemClickListener?.onItemClicked(0, adapter?.getItem(0))
                    }
                    // The card springs back to its rest position with no rotation.
                    card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(ANIMATION_MS)
                    flingListener?.onScroll(0f)
                }
            }
        }
        return true
    }

    /**
     * coerceAtLeast(1) keeps the threshold above zero before the view has a width.
     */
    private fun threshold() = width.coerceAtLeast(1) / 4f

    private fun flyOut(toRight: Boolean) {
        // With no top card, for example on an empty adapter, there is nothing to throw.
        val card = topCard ?: return
        if (flying) return
        flying = true
        // The item is read before the animation, because the listener's removal changes what
        // position 0 holds.
        val dataObject = adapter?.getItem(0)
        val direction = if (toRight) 1 else -1
        // translationX is absolute, so the card ends 1.5 widths from its rest place, past the
        // view's edge whatever its drag offset was.
        card.animate()
                .translationX(direction * 1.5f * width)
                .rotation(direction * MAX_ROTATION)
                .setDuration(ANIMATION_MS)
                .withEndAction {
                    flying = false
                    // Nothing here removes the card view. It stays off screen until the next
                    // layout rebuilds the stack, once the adapter reports its change.
                    flingListener?.removeFirstObjectInAdapter()
                    if (toRight) flingListener?.onRightCardExit(dataObject) else flingListener?.onLeftCardExit(dataObject)
                    val left = adapter?.count ?: 0
                    // If the listener removed the item at once, two items become 1 here, and
                    // onAdapterAboutToEmpty(1) is called.
                    if (left < MAX_VISIBLE) flingListener?.onAdapterAboutToEmpty(left)
                }
    }

    companion object {
        /**
         * The number of cards built at once: the top card and the one shown beneath it.
         */
        private const val MAX_VISIBLE = 2
        private const val MAX_ROTATION = 15f
        private const val ANIMATION_MS = 200L
    }
}
