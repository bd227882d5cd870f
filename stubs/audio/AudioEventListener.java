// Stand-in for audio.AudioEventListener: a renamed media-player internal (audio listener).
package audio;

public interface AudioEventListener {
    void onAudioDisabled(decoder.DecoderCounters counters);
    class Dispatcher { public AudioEventListener listener; }
}
