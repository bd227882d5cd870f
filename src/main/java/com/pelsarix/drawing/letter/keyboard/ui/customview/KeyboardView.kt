/*
 * Builds an on-screen keyboard from a flat list of keys that is split into up to four rows by the
 * inclusive end indices in a KeyboardByLanguage. setKeyboards is the entry point: it copies the
 * keys, picks a key height ratio, discards the old views and builds one horizontal layout of
 * KeyImageButtons per row. It then adds a single action button to the third or fourth row. Key
 * sizes come from screen metrics, not from the parent's size. Every key tap is passed to
 * onClickButtonKeyboardListener with its Keyboard entry.
 */
package com.pelsarix.drawing.letter.keyboard.ui.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import app.click.SecondaryClickListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardByLanguage
import widget.KeyImageButton

class KeyboardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val keyboards: ArrayList<Keyboard> = arrayListOf()
    private var keyboardByLanguage = KeyboardByLanguage.ENGLISH
    var onClickButtonKeyboardListener: (Keyboard) -> Unit = {}
    val onKeyClick: ((Keyboard) -> Unit)? get() = onClickButtonKeyboardListener
    /**
     * Fraction of screen height used for each key; setKeyboards lowers it to 0.064 when a fourth
     * row exists.
     */
    private var keyHeightRatio = 0.065f

    private fun createKeyButton(keyboard: Keyboard): KeyImageButton {
        return KeyImageButton(context).apply {
            setText(keyboard.textKeyboard)
            setImageResource(keyboard.imageKeyboard)
            // Width is a tenth of the screen width minus 3 px, so 1080 px gives 105 px; height is
            // screen height times the ratio, so 2000 px times 0.065 gives 130 px.
            val keyWidth = (context.resources.displayMetrics.widthPixels / 10) - 3
            val keyHeight = (context.resources.displayMetrics.heightPixels * keyHeightRatio).toInt()
            layoutParams = LinearLayout.LayoutParams(keyWidth, keyHeight).apply {
                gravity = Gravity.CENTER
            }
            setOnClickListener {
                onClickButtonKeyboardListener(keyboard)
            }
        }
    }

    private fun createActionButton(): Button {
        return Button(context).apply {
            setBackgroundResource(R.drawable.ic_action_keyboard)
            // The key's word, in the app's light text on the key's dark art.
            text = context.getString(R.string.delete)
            setTextColor(ContextCompat.getColor(context, R.color.text_on_primary))
            setPadding(0, 0, 0, 0)
            // Width is the key height scaled by 10/9 minus 5, and height is the key height minus
            // 10; with a 130 px key height that is 139 by 120 px.
            layoutParams = LinearLayout.LayoutParams(
                (context.resources.displayMetrics.heightPixels * keyHeightRatio).toInt() * 10 / 9 - 5,
                (context.resources.displayMetrics.heightPixels * keyHeightRatio).toInt() - 10
            ).apply {
                leftMargin = 10.pxToDp()
            }
            setOnClickListener(SecondaryClickListener(this@KeyboardView, 2))
        }
    }

    private fun createRowLayout(keys: ArrayList<View>): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            this@KeyboardView.orientation = HORIZONTAL
            gravity = Gravity.CENTER
            keys.forEach {
                addView(it)
            }
        }
    }

    /**
     * keyboardList must hold at least rowN + 1 entries for the largest non-zero row index, because
     * keys are read by position; each call replaces all existing views.
     */
    fun setKeyboards(keyboardList: ArrayList<Keyboard>, keyboardByLanguage: KeyboardByLanguage) {
        keyboards.apply {
            clear()
            addAll(keyboardList)
        }

        this.keyboardByLanguage = keyboardByLanguage
        keyHeightRatio = if (this.keyboardByLanguage.row4 != 0) 0.064f else 0.065f

        // Clear existing views
        removeAllViews()

        // Create wrapper layout
        val wrapperLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = 5.pxToDp()
                leftMargin = 5.pxToDp()
                rightMargin = 5.pxToDp()
            }
            orientation = VERTICAL
        }
        gravity = Gravity.CENTER

        // Row configuration and processing
        data class RowConfig(
            val startIndex: Int,
            val endIndex: Int?
        )

        // Each row ends at its rowN index and starts right after the previous row's end. For
        // example, row1 9, row2 18, row3 25 and row4 0 give keys 0–9, 10–18, 19–25 and an empty
        // fourth row, with the action button on the third row.
        val rowConfigs = listOf(
            RowConfig(0, this.keyboardByLanguage.row1),
            RowConfig(this.keyboardByLanguage.row1 + 1, this.keyboardByLanguage.row2),
            RowConfig(this.keyboardByLanguage.row2 + 1, this.keyboardByLanguage.row3),
            RowConfig(
                this.keyboardByLanguage.row3 + 1,
                if (this.keyboardByLanguage.row4 != 0) this.keyboardByLanguage.row4 else null
            )
        )

        // The action button ends the fourth row, or the third one when there is no fourth row
        val actionRowIndex =
            if (this.keyboardByLanguage.row4 != 0) rowConfigs.size - 1 else rowConfigs.size - 2

        val rows = rowConfigs.mapIndexed { index, config ->
            val keysForRow = buildList<View> {
                // A null or inverted range gives a row with no keys, and that row still gets a
                // layout.
                if (config.endIndex != null && config.startIndex <= config.endIndex) {
                    (config.startIndex..config.endIndex).forEach { keyIndex ->
                        val keyButton = createKeyButton(keyboards[keyIndex])
                        add(keyButton)
                    }
                }

                if (index == actionRowIndex) {
                    add(createActionButton())
                }
            }

            createRowLayout(ArrayList(keysForRow))
        }

        rows.forEach(wrapperLayout::addView)

        // Without a fourth row the wrapper is added directly; with one, it goes inside a
        // ScrollView with its scrollbar hidden, so the taller layout can scroll.
        if (this.keyboardByLanguage.row4 == 0) {
            addView(wrapperLayout)
        } else {
            addView(ScrollView(context).apply {
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                scrollBarSize = 0
                addView(wrapperLayout)
            })

        }

    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {
        @JvmStatic
        fun Int.pxToDp(): Int {
            val metrics = Resources.getSystem().displayMetrics
            return (this / metrics.density).toInt()
        }

        const val initialRow = 0

    }
}
