// Stand-in for decoder.DecoderCounters: a renamed media-player internal (decoder counters).
package decoder;

public class DecoderCounters {
}
