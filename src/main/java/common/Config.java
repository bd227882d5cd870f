package common;

public final class Config {
    public static String format(String text, int value) {
        return text + value;
    }
}
