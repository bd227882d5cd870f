// Stand-in for com.unity3d.mediation.LevelPlayAdInfo: LevelPlay's ad info; holds nothing.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
