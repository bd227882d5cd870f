// Stand-in for a myTarget SDK internal (a banner's info label data).
package ads;

public class InfoLabel {
}
