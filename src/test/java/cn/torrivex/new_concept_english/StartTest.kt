package cn.torrivex.new_concept_english

import cn.torrivex.new_concept_english.widget.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {

    @Test
    fun firstStartShowsSplashThenPrivacyDialog() {
        launch()
        assertEquals(R.id.splashFragment, destination())
        idle(1000)
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
