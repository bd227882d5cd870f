// Stand-in for Google UMP's ConsentDebugSettings.
package com.google.android.ump;

public class ConsentDebugSettings {
}
