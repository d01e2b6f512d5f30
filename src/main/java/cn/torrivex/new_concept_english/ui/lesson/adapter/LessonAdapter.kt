/*
 * Shows a list of Lesson rows: the base adapter inflates item_lesson for each row and calls
 * convert to fill it.
 */
package cn.torrivex.new_concept_english.ui.lesson.adapter

import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.data.Lesson
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LessonAdapter : BaseQuickAdapter<Lesson, BaseViewHolder>(R.layout.item_lesson), LoadMoreModule {
    /**
     * LoadMoreModule adds the library's load-more footer support to this list.
     */
    override fun convert(holder: BaseViewHolder, item: Lesson) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_sub_title, item.subTitle)
    }
}
