// Stand-in for codec.CodecCallbackHandler: a renamed media-player internal (codec callback); flushes nothing.
package codec;

public class CodecCallbackHandler {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException internalException;
    public void flushInternal() {}
}
