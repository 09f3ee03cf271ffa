/*
 * Contract for a menu entry that supplies its label text and the path of its image.
 */
package app.menu

interface MenuView {

    fun getMenuViewText(): String

    fun getMenuViewImagePath(): String

}
