/*
 * Fills each transcript row with an English line and its Chinese translation. The item's isSelect
 * flag sets the colour, and saved reading preferences set visibility and font size; these are read
 * on every bind, so a change shows once rows are rebound.
 */
package cn.torrivex.new_concept_english.ui.lesson.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.MyApplication
import cn.torrivex.new_concept_english.data.LessonDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LessonDetailAdapter : BaseQuickAdapter<LessonDetail, BaseViewHolder>(R.layout.item_lesson_detial), LoadMoreModule {
    /**
     * Store shared with whatever writes the chineseGone, englishGone and fontSize keys; values are
     * read per bind, not cached.
     */
    val sp: SharedPreferences = MyApplication.app.applicationContext.getSharedPreferences("newConceptSp", Context.MODE_PRIVATE)

    override fun convert(holder: BaseViewHolder, item: LessonDetail) {
        holder.setText(R.id.tv_english, item.english)
        holder.setText(R.id.tv_chinese, item.chinese)
        // Only isSelect == 1 highlights; any other value, 0 included, gets the default colour, so
        // both lines always match.
        holder.setTextColor(R.id.tv_english,if (item.isSelect == 1) Color.parseColor("#87AC3D") else Color.parseColor("#222222")  )
        holder.setTextColor(R.id.tv_chinese,if (item.isSelect == 1) Color.parseColor("#87AC3D") else Color.parseColor("#222222")  )
        /** 数据控制中英 是否显示 */
        holder.setGone(R.id.tv_chinese, sp.getBoolean("chineseGone", false))
        // Both keys default to false, so both lines show until a setting hides one.
        holder.setGone(R.id.tv_english, sp.getBoolean("englishGone", false))

        /** 数据控制 字号大小 */
        val fontSize: Int = sp.getInt("fontSize",2) // 默认为 中等 2
        // Maps the stored level to a dimen; an unknown level such as 0 or 4 falls back to medium,
        // like the default 2.
        val textSize: Float = when (fontSize) {
            1 -> MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_small)
            2 -> MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_medium)
            3 -> MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_large)
            else -> {
                MyApplication.app.applicationContext.resources.getDimension(R.dimen.font_size_medium)
            }
        }
        // COMPLEX_UNIT_PX is raw pixels, required because getDimension already converts the dimen to
        // pixels; passing sp would scale it twice.
        holder.getView<TextView>(R.id.tv_english).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // The same size is applied to both lines, even when one is hidden.
        holder.getView<TextView>(R.id.tv_chinese).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
