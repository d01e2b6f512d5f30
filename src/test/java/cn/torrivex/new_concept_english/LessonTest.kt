package cn.torrivex.new_concept_english

import android.media.MediaPlayer
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torrivex.new_concept_english.data.db.AppDatabase
import cn.torrivex.new_concept_english.ui.lesson.DetailNoteFragment
import cn.torrivex.new_concept_english.ui.lesson.LessonFragment
import cn.torrivex.new_concept_english.ui.lesson.LessonListPageFragment
import cn.torrivex.new_concept_english.ui.lesson.LessonPageFragment
import cn.torrivex.new_concept_english.ui.lesson.adapter.LessonAdapter
import cn.torrivex.new_concept_english.ui.lesson.adapter.LessonDetailAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException

/** Textbooks and lessons, the lesson screen, and the settings it honours. */
class LessonTest : AppTest() {

    private fun lesson() = fragment() as LessonFragment
    private fun player(): MediaPlayer = lesson().mMediaPlayer!!
    /**
     * Reads the private field by name, so renaming lessonId in LessonFragment breaks every check
     * on it.
     */
    private fun lessonId() = LessonFragment::class.java.getDeclaredField("lessonId").apply { isAccessible = true }.getInt(lesson())

    private fun lines(): LessonDetailAdapter {
        // the text page of the newest lesson: US, UK and vocabulary pages are added in that order
        val page = lesson().childFragmentManager.fragments.filterIsInstance<LessonPageFragment>()
            .filter { it.isAdded }.let { it[it.size - 3] }
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.lesson_rv)!!.adapter as LessonDetailAdapter
        // Lines load asynchronously, so an adapter read right after opening may still be empty.
        waitUntil { adapter.data.isNotEmpty() }
        return adapter
    }

    @Test
    fun textbooksBecomeTabsAndLessonsPageByTen() {
        launchLoggedIn()
        val tabs = view<TabLayout>(R.id.tabLayout)
        waitUntil { pages().size == 3 }
        assertEquals(listOf("第一册", "第二册", "第三册"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val adapter = lessons(pages()[0])
        // The first page holds ten lessons.
        waitUntil { adapter.data.size == 10 }
        adapter.loadMoreModule.loadMoreToLoading()
        // Loading more brings only the last two (10 + 2 = 12), so loading then reports End.
        waitUntil { adapter.data.size == 12 }
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        assertEquals("Lesson 12", adapter.data.last().title)
        // pull-to-refresh reloads page 1
        val swipe = pages()[0].requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh replaces the twelve rows with page 1 again, not adding to them.
        waitUntil { adapter.data.size == 10 }
        // the third textbook has no lessons yet
        val empty = lessons(pages()[2])
        waitUntil { empty.hasEmptyView() }
        assertEquals(4, runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).textbookDao().getTextbook() }.size)

        // page 1 of the textbooks comes from the cache: no server needed
        server.stop()
        launch()
        // Advances the clock past the splash screen, which routes only after this delay.
        idle(1000)
        waitUntil { destination() == R.id.lessonListFragment }
        waitUntil { view<TabLayout>(R.id.tabLayout).tabCount == 3 }
    }

    @Test
    fun lessonShowsTabsLinesAndPlays() {
        launchLoggedIn()
        openLesson()
        val tabs = view<TabLayout>(R.id.tabLayout2)
        assertEquals(listOf("美音", "英音", "词汇", "详注"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val first = lines().data.first()
        assertEquals("Good morning, Tom." to "早上好，汤姆。", first.english to first.chinese)
        val us = server.baseUrl + "audio/101-us.wav"
        // The US audio is set on opening, before play is pressed.
        assertEquals(DataSource.toDataSource(us), shadowOf(player()).dataSource)

        click(R.id.iv_play)
        assertTrue(player().isPlaying)
        assertEquals(R.drawable.ic_pause, shadowOf(view<android.widget.ImageView>(R.id.iv_play).drawable).createdFromResId)
        click(R.id.iv_play)
        assertFalse(player().isPlaying)
        // Resumes, so the tab switch below happens while playing.
        click(R.id.iv_play)

        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(DataSource.toDataSource(server.baseUrl + "audio/101-uk.wav"), shadowOf(player()).dataSource)
        // Switching tabs swaps the source and keeps playing.
        assertTrue(player().isPlaying)

        click(R.id.tv_speed2)
        // tv_speed2 gives 0.8.
        assertEquals(0.8f, player().playbackParams.speed)
        view<Spinner>(R.id.spinner).setSelection(3)
        idle()
        // Spinner entry 3 gives 2.0.
        assertEquals(2.0f, player().playbackParams.speed)

        view<Spinner>(R.id.spinner_circle).setSelection(1)
        idle()
        // Spinner entry 1 of spinner_circle turns looping on.
        assertTrue(player().isLooping)

        // back to US while paused: that audio plays, and the new player loops too
        click(R.id.iv_play)
        tabs.getTabAt(0)!!.select()
        idle()
        // The loop setting carries over to the player made for the US audio.
        click(R.id.iv_play)
        assertEquals(DataSource.toDataSource(us), shadowOf(player()).dataSource)
        assertTrue(player().isPlaying && player().isLooping)
    }

    @Test
    fun audioThatCannotBePreparedIsNotStarted() {
        // Preparing this URL now throws, so the US audio never becomes playable.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.baseUrl + "audio/101-us.wav"), IOException("unreachable"))
        launchLoggedIn()
        openLesson()
        click(R.id.iv_play)
        // The icon stays on play when preparing failed.
        assertEquals(R.drawable.ic_play, shadowOf(view<ImageView>(R.id.iv_play).drawable).createdFromResId)
        view<TabLayout>(R.id.tabLayout2).getTabAt(1)!!.select()
        idle()
        click(R.id.iv_play)
        // Only the failing URL is refused: the UK audio still plays.
        assertTrue(player().isPlaying)
    }

    @Test
    fun pagesComeBackWhenTheActivityIsRecreatedAndGoWithTheirLesson() {
        launchLoggedIn()
        openLesson(2)
        recreate()
        assertEquals("This is our new teacher.", lines().data.first().english)
        activity.onBackPressed()
        idle()
        // Leaving a lesson removes its pages, including those restored by recreate.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LessonPageFragment || it is DetailNoteFragment })
        waitUntil { pages().size == 3 }
        assertTrue(pages()[0].requireView().isShown)
        openLesson(1)
        // openLesson(n) opens lesson 101 + n: here 102.
        assertEquals(102, lessonId())
        activity.onBackPressed()
        idle()
        // Coming back a second time does not add textbook tabs.
        assertEquals(3, view<TabLayout>(R.id.tabLayout).tabCount)
    }

    @Test
    fun wholeBookModeOpensTheNextLessonWhenOneEnds() {
        launchLoggedIn()
        openLesson()
        click(R.id.iv_play)
        // Two hours of clock, enough for the first lesson's audio to finish.
        idle(7_200_000)
        // The player may be null while the next lesson loads, hence the safe call.
        waitUntil { lesson().mMediaPlayer?.let { shadowOf(it).dataSource } == DataSource.toDataSource(server.baseUrl + "audio/102-us.wav") }
        assertEquals(102, lessonId())
        assertEquals("Is this your bag?", lines().data.first().english)
        assertTrue(player().isPlaying)
    }

    @Test
    fun previousAndNextStopAtTheEnds() {
        launchLoggedIn()
        // Lesson 109. Three nexts reach 112, the last of the twelve.
        openLesson(8)
        click(R.id.iv_next)
        waitUntil { lessonId() == 110 }
        click(R.id.iv_next)
        waitUntil { lessonId() == 111 }
        click(R.id.iv_next)
        waitUntil { lessonId() == 112 }
        click(R.id.iv_next)
        waitUntil { toast() == "已经是最后一篇了" }
        // At the last lesson, next is disabled as well as refused.
        assertFalse(view<View>(R.id.iv_next).isEnabled)
        click(R.id.iv_pre)
        waitUntil { lessonId() == 111 }
        // Going back re-enables next.
        assertTrue(view<View>(R.id.iv_next).isEnabled)
    }

    @Test
    fun previousOfTheFirstLessonIsRefused() {
        launchLoggedIn()
        openLesson()
        click(R.id.iv_pre)
        waitUntil { toast() == "已经是第一篇了" }
        assertFalse(view<View>(R.id.iv_pre).isEnabled)
        assertEquals(101, lessonId())
    }

    @Test
    fun sleepTimerPausesAfterTheStoredDurationAndPlayFollowsThePlayer() {
        // Sleep timer on, with 30 minutes.
        sp.edit().putBoolean("isTiming", true).putInt("duration", 30).commit()
        launchLoggedIn()
        openLesson()
        click(R.id.iv_play)
        click(R.id.iv_next)
        waitUntil { lessonId() == 102 }
        assertTrue(player().isPlaying)
        click(R.id.iv_play)
        assertFalse(player().isPlaying)
        // the timer runs from the lesson's opening
        click(R.id.iv_play)
        // 29 minutes in, still playing.
        idle(29 * 60_000L)
        assertTrue(player().isPlaying)
        idle(60_000L)
        // One more minute reaches the stored 30, and the timer pauses the player.
        assertFalse(player().isPlaying)
        click(R.id.iv_play)
        // After the timer pauses, play starts the same player again.
        assertTrue(player().isPlaying)
    }

    @Test
    fun comingBackFromMineKeepsTheLessonAndItsPlayer() {
        launchLoggedIn()
        openLesson(2)
        click(R.id.iv_play)
        val playing = player()
        click(R.id.iv_photo)
        assertEquals(R.id.mineFragment, destination())
        activity.onBackPressed(); idle()
        // Returning from mine keeps the same player instance, still playing.
        assertSame(playing, player())
        assertTrue(playing.isPlaying)
        click(R.id.iv_play)
        assertFalse(playing.isPlaying)

        click(R.id.iv_next)
        waitUntil { lessonId() == 104 }
        click(R.id.iv_pre)
        waitUntil { lessonId() == 103 }
        click(R.id.iv_play)
        click(R.id.iv_photo)
        activity.onBackPressed(); idle()
        // Returning restores lesson 103, the one reached by previous, not the one opened first.
        assertEquals(103, lessonId())
        assertEquals("This is our new teacher.", lines().data.first().english)
        assertFalse(player().isPlaying)
    }

    @Test
    fun settingsAreStoredAndHonoured() {
        launchLoggedIn()
        openLesson()
        click(R.id.iv_photo)
        click(R.id.linear_settings)
        assertEquals(R.id.settingsFragment, destination())
        click(R.id.switch_timing)
        assertTrue(sp.getBoolean("isTiming", false))
        assertEquals(View.VISIBLE, view<View>(R.id.radioGroup_timing).visibility)
        click(R.id.rb_timing2)
        assertEquals(60, sp.getInt("duration", 0))
        click(R.id.rb_size3)
        assertEquals(3, sp.getInt("fontSize", 0))
        click(R.id.rb_visible2)
        assertTrue(sp.getBoolean("chineseGone", false))

        // Settings, mine, lesson: three backs reach the list, so the lesson reopens with the new
        // settings.
        repeat(3) { activity.onBackPressed(); idle() }
        assertEquals(R.id.lessonListFragment, destination())
        openLesson()
        val adapter = lines()
        val rv = adapter.recyclerView
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(0))
        // Binds row 0 by hand so the checks read views made with the stored settings.
        adapter.bindViewHolder(holder, 0)
        // fontSize 3 maps to font_size_large, for both the lines and the note.
        val large = context.resources.getDimension(R.dimen.font_size_large)
        assertEquals(View.GONE, holder.getView<TextView>(R.id.tv_chinese).visibility)
        assertEquals(View.VISIBLE, holder.getView<TextView>(R.id.tv_english).visibility)
        assertEquals(large, holder.getView<TextView>(R.id.tv_english).textSize)
        val note = lesson().childFragmentManager.fragments.filterIsInstance<DetailNoteFragment>().first { it.isAdded }
        assertEquals(large, note.requireView().findViewById<TextView>(R.id.tv_detail_note)!!.textSize)

        click(R.id.iv_photo)
        click(R.id.linear_settings)
        click(R.id.rb_visible3)
        // The visibility options exclude each other: hiding English clears chineseGone.
        assertTrue(sp.getBoolean("englishGone", false))
        // A default of true makes this fail unless false was actually stored.
        assertFalse(sp.getBoolean("chineseGone", true))
        click(R.id.rb_visible1)
        assertFalse(sp.getBoolean("englishGone", true) || sp.getBoolean("chineseGone", true))
        click(R.id.switch_timing)
        assertFalse(sp.getBoolean("isTiming", true))
    }
}
