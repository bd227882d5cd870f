// Stand-in for Google UMP's ConsentDebugSettings. Test-only switch, as UMP's debug geography EEA: while
// a test sets it, consent updates answer REQUIRED and the privacy options are required.
package com.google.android.ump;

public class ConsentDebugSettings {
    public static boolean debugGeographyEea;
}
