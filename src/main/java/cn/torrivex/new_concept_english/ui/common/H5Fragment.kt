/*
 * Shows a web page inside the app. The url and title come from the fragment arguments; the title
 * fills the top bar and an AgentWeb view loads the url into the web container. The fragment's
 * pause, resume and destroy callbacks are forwarded to AgentWeb's web lifecycle, so the page
 * pauses and is torn down along with the fragment. The back arrow in the top bar navigates up the
 * nav stack.
 */
package cn.torrivex.new_concept_english.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.findNavController
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.ui.BaseFragment
import cn.torrivex.new_concept_english.databinding.FragmentH5Binding
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient

/**
 * 统一管理H5
 * 相关配置说明：
 *   setAgentWebParent(参数1：父容器,参数2：插入位置,参数3：LayoutParams)  LayoutParams -1,-1就是填充满了
 *   useDefaultIndicator(参数1：加载进度条颜色)
 *   setOpenOtherPageWays(H5界面某个点击需要打开其他app时的处理方式，ASK 弹窗询问)
 *   go(H5地址)             跳到H5
 * */

class H5Fragment : BaseFragment() {

    private lateinit var binding: FragmentH5Binding

    /**
     * Stays null until initView runs. The lifecycle callbacks use safe calls, so they do nothing
     * if the web view was never created.
     */
    private var agentWeb: AgentWeb? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentH5Binding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Missing arguments give null for both values, and a null title leaves the top bar text
        // empty.
        val url = arguments?.getString("url")
        val title = arguments?.getString("title")
        binding.topBar.tvMainTitle.text = title
        // Built on the host activity, so AgentWeb's context is the activity, not the fragment.
        agentWeb = AgentWeb.with(requireActivity())
            .setAgentWebParent(binding.webContainer, -1, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(R.color.colorPrimary)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .createAgentWeb()
            .ready()
            .go(url)

        // navigateUp pops this fragment off the stack, which ends with onDestroy and the web
        // lifecycle teardown.
        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the fragment has already finished its own teardown when
        // the web view is destroyed.
        agentWeb?.webLifeCycle?.onDestroy()
    }

}
