/*
 * Keeps the last PlaybackParams passed to setPlaybackParams in a field and returns it from
 * getPlaybackParams, so tests see the speed settings that were made.
 */
package cn.torrivex.new_concept_english

import android.media.MediaPlayer
import android.media.PlaybackParams
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/** The host's media player with playback parameters, which Robolectric's own leaves out. */
@Implements(MediaPlayer::class)
class PlaybackMediaPlayerShadow : ShadowMediaPlayer() {
    /**
     * A get before any set returns this fresh default.
     */
    private var params = PlaybackParams()

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        this.params = params
    }
}
