// Stand-in for an InMobi SDK internal (a banner action handed to InMobiBanner); declares nothing.
package callback;

public interface Action {
}
