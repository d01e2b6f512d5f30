/*
 * Shows one lesson as a tabbed pager of text, vocabulary and note pages, and plays its audio
 * through a single MediaPlayer that is released and rebuilt whenever the audio address changes.
 * Lesson fields come first from the fragment arguments, then from the view model's previous and
 * next LiveData, whose results replace the fields, rebuild the pager and restart playback. Tab
 * choice picks the audio address, while spinners and buttons set speed and loop mode. A countdown
 * read from shared preferences pauses playback when it ends. Play state lives in isPlaying and
 * mMediaPlayer, which the start, pause, resume and stop methods keep in step.
 */
package cn.torrivex.new_concept_english.ui.lesson

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentLessonBinding
import cn.torrivex.new_concept_english.ui.lesson.adapter.ViewPagerAdapter
import cn.torrivex.new_concept_english.util.countDown
import cn.torrivex.new_concept_english.viewmodel.LessonViewModel
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.IOException

/**
 * With the base class named in the annotation, Hilt generates Hilt_LessonFragment as a subclass of
 * BaseFragment, so this class extends the generated one to receive injection, including the view
 * model behind viewModels().
 */
@AndroidEntryPoint(BaseFragment::class)
class LessonFragment : Hilt_LessonFragment(), LessonPageFragment.OnInteractionListener {

    /**
     * Null means there is no prepared player: stopPlaying and a failed prepare both leave it null,
     * and startPlaying builds a new one on demand.
     */
    var mMediaPlayer: MediaPlayer? = null
    /**
     * The address initPlayer loads. It starts as the US audio and is switched by the first two
     * tabs.
     */
    private var playUrl = ""

    private var content = ""
    private var audioUs = ""
    private var audioUk = ""
    private var vocabulary = ""
    private var explanation = ""
    /**
     * The base for previous and next requests (lessonId minus or plus 1), and the counter advanced
     * in whole-book mode.
     */
    private var lessonId = 0

    private lateinit var binding: FragmentLessonBinding
    private val lessonViewModel: LessonViewModel by viewModels()

    private var rootViews: View? = null
    /**
     * Keeps initData to one run per fragment instance. Its observers use the fragment itself as
     * owner and last until onDestroy, so a second run on view recreation would register
     * duplicates.
     */
    private var isRootViewInit = false
    /**
     * True only between startPlaying or resumePlaying and the next pause or stop. onPlay reads it
     * to choose between starting and pausing.
     */
    private var isPlaying = false
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Mirrors the enabled state of the previous and next buttons, so the observers only touch the
     * views when a button was disabled before.
     */
    private var isPreEnabled = true
    private var isNextEnabled = true

    /**
     * True for the first loop option (spinner position 0), where completion loads the next lesson.
     * False loops the current player instead.
     */
    private var isAllTextCircle = false;

    /**
     * The scope handed back by countDown. Cancelling it is how stopCountDown halts the timer.
     */
    private var timeDownScope: CoroutineScope? = null

    /**
     * Toggled by the settings button to show or hide the speed row.
     */
    private var isSetSpeeding = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated once and reused when the view is recreated, so the lesson and
        // the player survive navigating back here; the pages and the timer are set up again.
        if (rootViews == null) {
            binding = FragmentLessonBinding.inflate(inflater, container, false)
            rootViews = binding.root
        }
        return rootViews
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isRootViewInit) {
            isRootViewInit = true
            initData()
        }
        initTimer()
        initView()
        // A player that survives view recreation keeps its position because a new one is built
        // only when none exists.
        if (mMediaPlayer == null) initPlayer()
    }

    /**
     * prepare() is synchronous; on an IOException the player is released and cleared, so the
     * play button tries a new one and starts nothing while preparing fails.
     */
    private fun initPlayer(){
        mMediaPlayer = MediaPlayer();
        // single-lesson mode loops every player that is built, not just the one shown when chosen
        mMediaPlayer?.isLooping = !isAllTextCircle
        try {
            mMediaPlayer?.setDataSource(playUrl)
            mMediaPlayer?.prepare()
        }catch (e: IOException) {
            Log.e("lessonFragment", "prepare() failed")
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    private fun initData() {
        content = arguments?.getString("content").toString()
        audioUs = arguments?.getString("audioUs").toString()
        audioUk = arguments?.getString("audioUk").toString()
        vocabulary = arguments?.getString("vocabulary").toString()
        explanation = arguments?.getString("explanation").toString()
        // The !! throws when the fragment has no arguments at all. A missing key gives 0 from
        // getInt.
        lessonId = arguments?.getInt("lessonId")!!

        // US audio is the default, matching tab 0, which is selected first.
        playUrl = audioUs

        // A 500 response disables the previous button. A 200 response replaces every lesson field,
        // rebuilds the pages and switches playback to the new lesson at once.
        lessonViewModel.lessonDetailResponsePre.observe(this) {
            if (it.code == 500) {
                Toast.makeText(requireContext(), "已经是第一篇了", Toast.LENGTH_LONG).show()
                binding.ivPre.setImageResource(R.drawable.ic_pre_false)
                binding.ivPre.isEnabled = false
                isPreEnabled = false
            } else if (it.code == 200) {
                content = it.data.content
                audioUs = it.data.audioUs
                audioUk = it.data.audioUk
                vocabulary = it.data.vocabulary
                explanation = it.data.explanation
                lessonId = it.data.lessonId

                playUrl = audioUs

                initViewPager()
                // stopPlaying has to come first. It releases the old player, so startPlaying's
                // null check builds one for the new playUrl instead of resuming the old audio.
                stopPlaying()
                startPlaying()
            }


            // This runs for every response, whatever its code, and re-enables next after any
            // request for an earlier lesson.
            if (!isNextEnabled) {
                binding.ivNext.setImageResource(R.drawable.ic_next_true)
                binding.ivNext.isEnabled = true
                isNextEnabled = true
            }
        }

        // The same handling as the previous-lesson observer, mirrored: 500 disables next, and any
        // response re-enables previous.
        lessonViewModel.lessonDetailResponseNext.observe(this) {
            if (it.code == 500) {
                Toast.makeText(requireContext(), "已经是最后一篇了", Toast.LENGTH_LONG).show()
                binding.ivNext.setImageResource(R.drawable.ic_next_false)
                binding.ivNext.isEnabled = false
                isNextEnabled = false
            } else if (it.code == 200) {
                content = it.data.content
                audioUs = it.data.audioUs
                audioUk = it.data.audioUk
                vocabulary = it.data.vocabulary
                explanation = it.data.explanation
                lessonId = it.data.lessonId

                playUrl = audioUs

                initViewPager()
                stopPlaying()
                startPlaying()
            }

            if (!isPreEnabled) {
                binding.ivPre.setImageResource(R.drawable.ic_pre_true)
                binding.ivPre.isEnabled = true
                isPreEnabled = true
            }
        }
    }

    /**
     * The isTiming flag is read again each time the view is created, so a timer switched on or off
     * elsewhere takes effect on return.
     */
    private fun initTimer() {
        val endTimeSp =
            requireActivity().getSharedPreferences("newConceptSp", Context.MODE_PRIVATE)
        if (endTimeSp.getBoolean("isTiming", false)){
            startCountDown()
        }else {
            stopCountDown()
        }

    }

    private fun initViewPager() {
        // Each call makes a new adapter with new page instances built from the current fields. The
        // first two pages both show content, and the tab choice only changes the audio.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.addFragment(LessonPageFragment(content, this), "美音")
        viewPagerAdapter.addFragment(LessonPageFragment(content, this), "英音")
        viewPagerAdapter.addFragment(LessonPageFragment(vocabulary, this), "词汇")
        viewPagerAdapter.addFragment(DetailNoteFragment(explanation), "详注")
        binding.viewPager2.adapter = viewPagerAdapter
        // A limit of 4 with four pages keeps every page alive while switching tabs.
        binding.viewPager2.offscreenPageLimit = 4
        binding.viewPager2.isSaveEnabled = false
        // Tab titles come from the titles given to addFragment.
        binding.tabLayout2.setupWithViewPager(binding.viewPager2)
    }

    @SuppressLint("DetachAndAttachSameFragment")
    private fun initView() {

        initViewPager()

        initSpinner()

        initCircleSpinner()

        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.ivPhoto.setOnClickListener {
            findNavController().navigate(R.id.lesson_to_mine)
        }

        binding.ivPlay.setOnClickListener {
            onPlay(isPlaying)
        }

        binding.ivPre.setOnClickListener {
            // The second argument is 0 for previous and 1 for next, the same 1 the completion
            // handler uses. The observers in initData handle the reply.
            lessonViewModel.getLessonDetail(lessonId - 1, 0)
        }

        binding.ivNext.setOnClickListener {
            lessonViewModel.getLessonDetail(lessonId + 1, 1)
        }

        binding.ivSet.setOnClickListener {
            isSetSpeeding = !isSetSpeeding
            if (isSetSpeeding){
                binding.linearSpeed.visibility = View.VISIBLE
            }else{
                binding.linearSpeed.visibility = View.GONE
            }
        }

        // Each speed button sets its rate (1.0, 0.8 or 1.5) and highlights only itself.
        binding.tvSpeed1.setOnClickListener {
            setSpeed(1.0F)
            binding.tvSpeed1.background = resources.getDrawable(R.drawable.shape_speed_btn_bg)
            binding.tvSpeed2.background = null
            binding.tvSpeed3.background = null
        }

        binding.tvSpeed2.setOnClickListener {
            setSpeed(0.8F)
            binding.tvSpeed1.background = null
            binding.tvSpeed2.background = resources.getDrawable(R.drawable.shape_speed_btn_bg)
            binding.tvSpeed3.background = null
        }

        binding.tvSpeed3.setOnClickListener {
            setSpeed(1.5F)
            binding.tvSpeed1.background = null
            binding.tvSpeed2.background = null
            binding.tvSpeed3.background = resources.getDrawable(R.drawable.shape_speed_btn_bg)
        }

            binding.tabLayout2.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0 and 1 map to US and UK audio, and the vocabulary and note tabs leave
                // the audio alone. The comparison keeps playback running when, for example, the
                // user goes from tab 2 back to tab 0 while the US audio is already loaded.
                when (tab?.position) {
                    0 -> {
                        if (playUrl != audioUs) {
                            setPlayUrl(audioUs)
                        }
                    }
                    1 -> {
                        if (playUrl != audioUk) {
                            setPlayUrl(audioUk)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initSpinner() {
        val list = ArrayList<String>()
        list.add("1.0x")
        list.add("0.5x")
        list.add("1.25x")
        list.add("2.0x")
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            com.chad.library.R.layout.support_simple_spinner_dropdown_item, list
        )
        binding.spinner.adapter = arrayAdapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions follow the list order, so index 1 is 0.5x, not the second-lowest
                // listed value.
                when (position) {
                    0 -> setSpeed(1.0F)
                    1 -> setSpeed(0.5F)
                    2 -> setSpeed(1.25F)
                    3 -> setSpeed(2.0F)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun initCircleSpinner() {
        val list = ArrayList<String>()
        list.add("全本播放")
        list.add("单课循环")
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            com.chad.library.R.layout.support_simple_spinner_dropdown_item, list
        )
        binding.spinnerCircle.adapter = arrayAdapter
        binding.spinnerCircle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 stops the current player looping and sets the flag so completion
                // moves on. Position 1 loops the current player.
                when (position) {
                    0 -> {
                        binding.spinnerCircle.background = resources.getDrawable(R.drawable.ic_unabridged_edition1)
                        mMediaPlayer?.isLooping = false
                        isAllTextCircle = true
                    }
                    1 -> {
                        binding.spinnerCircle.background = resources.getDrawable(R.drawable.ic_single_course1)
                        mMediaPlayer?.isLooping = true
                        isAllTextCircle = false
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * When nothing is playing, the player is released, and the URL used when initPlayer builds
     * a player.
     */
    private fun setPlayUrl(url: String) {
        playUrl = url
        // While playing, playback restarts on the new address. Otherwise the player is only
        // released, and the next play builds one for the stored URL.
        if (isPlaying) {
            stopPlaying()
            startPlaying()
        } else {
            stopPlaying()
        }
    }

    private fun setSpeed(speed: Float) {
        // With no player this does nothing. Setting a nonzero speed through playbackParams starts
        // a paused player on Android, so the pause that follows keeps a paused player paused.
        mMediaPlayer?.let {
            it.playbackParams = it.playbackParams.setSpeed(speed)
            if (isPlaying) {
                pausePlaying()
                resumePlaying()
            } else {
                pausePlaying()
            }
        }
    }

     fun startCountDown() {
        val endTimeSp =
            requireActivity().getSharedPreferences("newConceptSp", Context.MODE_PRIVATE)
        // The stored value is multiplied by 60, so the default of 30 is passed on as 1800.
        val countDownTime = endTimeSp.getInt("duration", 30)
        // The first callback stores the scope that stopCountDown cancels. The second pauses
        // playback if it is running, and the third does nothing.
        requireActivity().countDown(countDownTime * 60, {
            timeDownScope = it
        }, {
            if (isPlaying){
                pausePlaying()
            }
        }, {
        })
    }

    private fun stopCountDown() {
        // Does nothing when no countdown has been started.
        timeDownScope?.cancel()
    }

    private fun onPlay(start: Boolean) {
        if (!start) {
            // The player is null after stopPlaying releases it, so a fresh one is built for
            // playUrl.
            // startPlaying builds it, and also sets the completion listener that whole-book mode needs.
            startPlaying()
        } else {
            pausePlaying()
        }
    }

    private fun startPlaying() {
        // the player is released by stopPlaying, so build a new one for the current url
        if (mMediaPlayer == null) {
            initPlayer()
        }
        // an address that can't be prepared leaves no player: nothing starts and the play icon stays
        if (mMediaPlayer == null) return
        binding.ivPlay.setImageResource(R.drawable.ic_pause)
        mMediaPlayer?.start()
        isPlaying = true
        // The listener is set again on each start. It releases the player when the track ends, and
        // in whole-book mode it requests the next lesson. After lesson 240, for example, no
        // request is made and playback just stops.
        mMediaPlayer?.setOnCompletionListener{
            stopPlaying()
            if (isAllTextCircle) {
                if (lessonId<240){
                    lessonId++
                    lessonViewModel.getLessonDetail(lessonId, 1)
                }
            }
        }
    }

    /**
     * Unlike stopPlaying, this keeps the player and its position, so resumePlaying continues from
     * the same point.
     */
    private fun pausePlaying() {
        if (mMediaPlayer!=null) {
            binding.ivPlay.setImageResource(R.drawable.ic_play)
            mMediaPlayer?.pause()
            isPlaying = false
        }
    }

    private fun resumePlaying() {
        if (mMediaPlayer != null) {
            binding.ivPlay.setImageResource(R.drawable.ic_pause)
            mMediaPlayer?.start()
            isPlaying = true
        }
    }

    /**
     * After this the player is gone. Any later playback must go through startPlaying, which builds
     * a new one.
     */
    private fun stopPlaying() {
        if (mMediaPlayer!=null) {
            binding.ivPlay.setImageResource(R.drawable.ic_play)
            mMediaPlayer?.stop()
            mMediaPlayer?.reset()
            mMediaPlayer?.release()
            mMediaPlayer = null
            isPlaying = false
        }
    }

    /**
     * Empty implementation of the listener the page fragments are given.
     */
    override fun onInteraction(position: Int) {

    }

    /**
     * The player is released on fragment destruction, not view destruction, which matches the
     * reuse of the root view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer?.release()
        mMediaPlayer = null
    }
}
