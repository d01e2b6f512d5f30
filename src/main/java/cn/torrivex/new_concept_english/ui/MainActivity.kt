/*
 * Single activity that hosts the navigation graph, recolours the status bar whenever the
 * destination changes, and turns Back on two screens into a press-twice-to-exit gesture. onCreate
 * has to run first, because both the destination listener and onBackPressed rely on the
 * navController it assigns.
 */
package cn.torrivex.new_concept_english.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.torrivex.new_concept_english.R
import cn.torrivex.new_concept_english.base.MyApplication
import cn.torrivex.new_concept_english.databinding.ActivityMainBinding
import cn.torrivex.sound_recorder.util.StatusBarUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    /**
     * Window in milliseconds within which a second Back press leaves the app.
     */
    private val TIME = 2000
    /**
     * Time of the last Back press on an exit screen. It starts at 0, so the first press always
     * falls outside the window and shows the hint.
     */
    private var beforeTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws a NullPointerException if the layout has no fragment with id
        // nav_host_container.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
                as NavHostFragment).navController

        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // These three destinations get the primary colour. Every other destination gets
                // white with a different drawable passed to StatusBarUtil.
                R.id.lessonFragment, R.id.lessonListFragment, R.id.mineFragment -> {
                    setStatusBarColor(R.color.colorPrimary)
                }
                else -> {
                    window.statusBarColor = resources.getColor(R.color.white)
                    StatusBarUtil(this@MainActivity).apply {
                        detectBitmapColor(R.drawable.ic_mine_bg1)
                    }
                }
            }
        }
    }

    private fun setStatusBarColor(id: Int) {
        window.statusBarColor = resources.getColor(id)
        StatusBarUtil(this).apply {
            detectBitmapColor(R.drawable.ic_mine_bg)
        }
    }

    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.lessonListFragment
            || navController.currentDestination?.id == R.id.loginPwdFragment
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: presses at 10000 and 11500 ms give 1500 < 2000, so the task moves to the
            // back and the activities are cleared. A press at 12500 after one at 10000 gives 2500,
            // so it only shows the toast again.
            if (TIME > currentTimeMillis - beforeTime) {
                moveTaskToBack(true)
                MyApplication.app.clearActivities()
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show()
            }
            // Updated on both branches, so each press restarts the two-second window.
            beforeTime = currentTimeMillis
        } else {
            // Every other destination keeps the default back behaviour.
            super.onBackPressed()
        }
    }

}
