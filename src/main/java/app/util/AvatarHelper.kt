package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * Default avatars for users and groups that have no picture: the first character of the name in
 * white on a colour picked from the id, so the same id always gets the same colour.
 */
object AvatarHelper {
    private const val SIZE = 200
    private const val DIR_NAME = "avatar"

    private val COLORS = intArrayOf(
        0xFFE57373.toInt(), 0xFFF06292.toInt(), 0xFFBA68C8.toInt(), 0xFF7986CB.toInt(),
        0xFF4FC3F7.toInt(), 0xFF4DB6AC.toInt(), 0xFF81C784.toInt(), 0xFFFFB74D.toInt(),
        0xFFA1887F.toInt(), 0xFF90A4AE.toInt()
    )

    /**
     * Draws the avatar as a PNG under the app's files folder and returns its absolute path. A file
     * already drawn for the same id and name is reused.
     */
    fun generateDefaultAvatar(context: Context, id: String, name: String): String {
        val dir = File(context.filesDir, DIR_NAME)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The id may hold characters that are not allowed in file names.
        val safeId = id.replace(Regex("[^A-Za-z0-9_-]"), "_")
        val file = File(dir, "${safeId}_${Integer.toHexString(name.hashCode())}.png")
        if (file.isFile && file.length() > 0) {
            return file.absolutePath
        }

        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(COLORS[abs(id.hashCode() % COLORS.size)])

        val letter = name.trim().take(1).ifEmpty { "#" }.uppercase()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = SIZE * 0.45f
            textAlign = Paint.Align.CENTER
        }
        // Centres the text vertically: the baseline sits below the middle by half the glyph height.
        val baseline = SIZE / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(letter, SIZE / 2f, baseline, paint)

        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        return file.absolutePath
    }
}
