// Stand-in for a Facebook SDK internal (service exception carrying a request error).
package config;

public class ServiceFailure extends RuntimeException {
    public static class Error {
        public String f;
        public Object c;
        public String c() { return null; }
    }
    public final Error error = new Error();
}
