// Stand-in for an InMobi internal (value callback).
package callbacks

interface ValueCallback
