/*
 * Holds the title, optional icon and text colour of one menu row, with equality based on all three
 * values.
 */
package app.ui.dialog.menu

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class MenuItem(val title: String, val icon: Drawable?, @param:ColorInt @field:ColorInt val colorInt: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        return colorInt == other.colorInt
    }

    /**
     * Hash combines the same three fields with the usual multiplier 31.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + colorInt
        return result
    }

    override fun toString(): String {
        return "MeanItem(title=$title, icon=$icon, colorInt=$colorInt)"
    }
}
