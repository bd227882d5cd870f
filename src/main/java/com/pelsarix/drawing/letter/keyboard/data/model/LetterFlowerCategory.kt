/*
 * Pairs every keyboard letter with its flower picture. getListLetter walks LETTERS and takes the
 * drawable at the same index in flowers, so the two lists must keep the same order and length; the
 * category text is stored as given and does not change the pictures.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import com.pelsarix.drawing.letter.keyboard.R

/** A category's letter flowers: the image each letter key shows in the editor's keyboard. */
data class LetterFlowerCategory(val category: String, val letterFlower: List<LetterFlower>) {
    companion object {
        /** Every key of [LayoutKeyboardLanguage], each with its own picture in [flowers] at the same index. */
        private const val LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜßĂÂÎȘȚÀÈÉÌÒÙÇÊËÏÔÛĐƠƯÁÃÍÓÕÚ"
        /**
         * Both hold 56 entries: 26 plain letters, then accented groups of 4, 5, 6, 6, 3 and 6, so
         * index 26 is Ä with letter_a_umlaut.
         */
        private val flowers = listOf(
            R.drawable.letter_a, R.drawable.letter_b, R.drawable.letter_c, R.drawable.letter_d, R.drawable.letter_e,
            R.drawable.letter_f, R.drawable.letter_g, R.drawable.letter_h, R.drawable.letter_i, R.drawable.letter_j,
            R.drawable.letter_k, R.drawable.letter_l, R.drawable.letter_m, R.drawable.letter_n, R.drawable.letter_o,
            R.drawable.letter_p, R.drawable.letter_q, R.drawable.letter_r, R.drawable.letter_s, R.drawable.letter_t,
            R.drawable.letter_u, R.drawable.letter_v, R.drawable.letter_w, R.drawable.letter_x, R.drawable.letter_y,
            R.drawable.letter_z,
            R.drawable.letter_a_umlaut, R.drawable.letter_o_umlaut, R.drawable.letter_u_umlaut, R.drawable.letter_sharp_s,
            R.drawable.letter_a_breve, R.drawable.letter_a_circumflex, R.drawable.letter_i_circumflex,
            R.drawable.letter_s_comma, R.drawable.letter_t_comma,
            R.drawable.letter_a_grave, R.drawable.letter_e_grave, R.drawable.letter_e_acute, R.drawable.letter_i_grave,
            R.drawable.letter_o_grave, R.drawable.letter_u_grave,
            R.drawable.letter_c_cedilla, R.drawable.letter_e_circumflex, R.drawable.letter_e_umlaut,
            R.drawable.letter_i_umlaut, R.drawable.letter_o_circumflex, R.drawable.letter_u_circumflex,
            R.drawable.letter_d_stroke, R.drawable.letter_o_horn, R.drawable.letter_u_horn,
            R.drawable.letter_a_acute, R.drawable.letter_a_tilde, R.drawable.letter_i_acute, R.drawable.letter_o_acute,
            R.drawable.letter_o_tilde, R.drawable.letter_u_acute
        )

        /**
         * A letter added without a drawable at its index makes flowers[i] throw
         * IndexOutOfBoundsException; each call builds a new list.
         */
        fun getListLetter(category: String) =
            LetterFlowerCategory(category, LETTERS.mapIndexed { i, letter -> LetterFlower(letter.toString(), flowers[i]) })
    }
}
