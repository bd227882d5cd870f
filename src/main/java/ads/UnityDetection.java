package ads;

public abstract class UnityDetection
{
	/**
	 * Value 2 comes from the build flag; value 1 is set when Unity is found at runtime.
	 */
	public static int unityFlags;
	
	static
	{
		if (UnityBuild.Flags.enabled) unityFlags |= 2;
		
		// Unity is present if its player activity class or native library can be found
		try
		{
			Class.forName("com.unity3d.player.UnityPlayerActivity");
			
			unityFlags |= 1;
		}
		catch (Throwable e)
		{
			try
			{
				Runtime.getRuntime().loadLibrary("unity");
				
				unityFlags |= 1;
			}
			catch (Throwable throwable) {}
		}
	}
	
}
